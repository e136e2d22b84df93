/*
 * Returns an unmodifiable list holding just the argument; passing null throws
 * NullPointerException.
 */
package collections.lists;

import java.util.List;

public final class OneItemListFactory {
	public static List listOf(Object obj) {
		return List.of(new Object[]{obj});
	}
}
