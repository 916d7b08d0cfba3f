// Stand-in for the consent SDK's request parameters (not served here, not rebuilt). Where consent
// is not required, nothing reads them.
package com.google.android.ump;

/**
 * Holds nothing: the under-age flag is dropped, unlike the real SDK, which sends it.
 */
public class ConsentRequestParameters {

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
