package collections.lists;

import androidx.core.graphics.z_2;

import java.util.List;

public final class OneItemListFactory {
	public static List listOf(Object obj) {
		// The single argument is wrapped in a one-element array first.
		return z_2.a(new Object[]{obj});
	}
}
