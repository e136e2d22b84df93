/*
 * Predicate that hands each reflected Field to the static OpencsvUtils.f and returns its answer;
 * non-Field input throws ClassCastException.
 */
package opencsv.fields;

import com.opencsv.bean.util.OpencsvUtils;

import java.lang.reflect.Field;
import java.util.function.Predicate;

public final class OpencsvFieldFilter implements Predicate {
	public OpencsvFieldFilter() {
	}

	@Override
	public final boolean test(Object obj) {
		return OpencsvUtils.f(((Field) obj));
	}

	public OpencsvFieldFilter(int i) {
	}
}
