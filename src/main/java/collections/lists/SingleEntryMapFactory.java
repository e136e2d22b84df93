/*
 * Builds an unmodifiable one-entry map from the key and value; a null key or value throws
 * NullPointerException.
 */
package collections.lists;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapFactory {
	public static Map mapOf(Object obj, Object obj2) {
		return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(obj, obj2)});
	}
}
