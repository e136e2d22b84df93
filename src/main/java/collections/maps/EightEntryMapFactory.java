/*
 * Turns eight arguments into an unmodifiable four-entry map, each odd-position argument keying the
 * one after it; duplicate keys throw IllegalArgumentException and nulls throw
 * NullPointerException.
 */
package collections.maps;

import java.util.AbstractMap;
import java.util.Map;

public final class EightEntryMapFactory {
	public static Map mapOf(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
		return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(obj, obj2), new AbstractMap.SimpleEntry(obj3, obj4), new AbstractMap.SimpleEntry(obj5, obj6), new AbstractMap.SimpleEntry(obj7, obj8)});
	}
}
