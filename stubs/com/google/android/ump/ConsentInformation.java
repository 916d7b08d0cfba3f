// Stand-in for the consent SDK's ConsentInformation (not served here, not rebuilt), answering as a
// device where consent is not required: requestConsentInfoUpdate updates the consent information
// on the main looper, after which canRequestAds is true.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Ignores the activity and parameters, and never calls the failure listener, which the real SDK
 * uses to report a failed update.
 */
public class ConsentInformation {

    private boolean updated;

    public boolean canRequestAds() {
        return updated;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
