/*
 * Returns an unmodifiable two-element list in argument order; any null argument throws
 * NullPointerException.
 */
package collections.lists;

import java.util.List;

public final class TwoItemListFactory {
	public static List listOf(Object obj, Object obj2) {
		return List.of(new Object[]{obj, obj2});
	}
}
