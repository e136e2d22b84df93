// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.localization;

import java.io.Serializable;
import java.util.Locale;

public class Localization implements Serializable {
    public static final Localization DEFAULT = new Localization("en", "GB");

    final String languageCode;
    final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode == null ? "" : countryCode;
    }

    public static Localization fromLocale(Locale locale) {
        return new Localization(locale.getLanguage(), locale.getCountry());
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** "en-GB", or just the language when there is no country. */
    public String getLocalizationCode() {
        return languageCode + (countryCode.isEmpty() ? "" : "-" + countryCode);
    }
}
