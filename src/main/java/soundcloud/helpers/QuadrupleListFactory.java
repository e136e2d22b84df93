/*
 * Returns an unmodifiable four-element list in argument order; any null argument throws
 * NullPointerException.
 */
package soundcloud.helpers;

import java.util.List;

public final class QuadrupleListFactory {
	public static List listOf(Object obj, Object obj2, Object obj3, Object obj4) {
		return List.of(new Object[]{obj, obj2, obj3, obj4});
	}
}
