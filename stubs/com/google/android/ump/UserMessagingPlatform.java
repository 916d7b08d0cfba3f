// Stand-in for the consent SDK's entry point (not served here, not rebuilt):
// loadAndShowConsentFormIfRequired shows the form only where one is required, and on this
// stand-in's device none is, so the listener hears at once that it is done.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Each getConsentInformation call returns a new object, so an update on one leaves canRequestAds
 * false on another, unlike the real shared instance.
 */
public class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
