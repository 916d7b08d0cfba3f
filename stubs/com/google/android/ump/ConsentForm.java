// Stand-in for the consent SDK's ConsentForm (not served here, not rebuilt): only its dismissal
// callback is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
