/*
 * Function turning each Locale into a Localization through Localization.fromLocale; input that is
 * not a Locale throws ClassCastException before that call.
 */
package localization.mappers;

import java.util.Locale;
import java.util.function.Function;

import org.schabi.newpipe.extractor.localization.Localization;

public final class LocalizationFromLocaleMapper implements Function {
	public LocalizationFromLocaleMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return Localization.fromLocale((Locale) obj);
	}

	public LocalizationFromLocaleMapper(int i) {
	}
}
