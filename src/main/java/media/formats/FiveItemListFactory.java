/*
 * Returns an unmodifiable five-element list in argument order; any null argument throws
 * NullPointerException.
 */
package media.formats;

import java.util.List;

public final class FiveItemListFactory {
	public static List listOf(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
		return List.of(new Object[]{obj, obj2, obj3, obj4, obj5});
	}
}
