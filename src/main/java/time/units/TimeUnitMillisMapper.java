/*
 * Function mapping each prettytime TimeUnit to its getMillisPerUnit value, returned as an Object;
 * other input throws ClassCastException.
 */
package time.units;

import java.util.function.Function;

import org.ocpsoft.prettytime.TimeUnit;

public final class TimeUnitMillisMapper implements Function {
	public TimeUnitMillisMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return ((TimeUnit) obj).getMillisPerUnit();
	}

	public TimeUnitMillisMapper(int i) {
	}
}
