/*
 * Function that takes a Map.Entry and returns its key cast to ChronoUnit; a non-entry input or
 * non-ChronoUnit key throws ClassCastException.
 */
package localization.mappers;

import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.function.Function;

public final class ChronoUnitKeyMapper implements Function {
	public ChronoUnitKeyMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return (ChronoUnit) ((Map.Entry) obj).getKey();
	}

	public ChronoUnitKeyMapper(int i) {
	}
}
