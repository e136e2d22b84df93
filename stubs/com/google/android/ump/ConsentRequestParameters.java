// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry serves
// (README, Stand-ins): only the members the app calls; consent answers that no form is required.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
