package collections.lists;

import androidx.core.graphics.z_2;

import java.util.List;

public final class TwoItemListFactory {
	public static List listOf(Object obj, Object obj2) {
		// Arguments are passed on in call order, so list order matches.
		return z_2.a(new Object[]{obj, obj2});
	}
}
