// Stand-in for Google Mobile Ads, which no registry here serves and which is not rebuilt: every load
// answers on the main looper with a filled ad, or, after a test's setLoadError, with that error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class MobileAds {

    private static Integer loadError;

    private MobileAds() {
    }

    /** Nothing to start in the stand-in. */
    public static void initialize(Context context) {
    }

    /** For tests: the code each later load fails with, or null to fill them again. */
    public static void setLoadError(Integer errorCode) {
        loadError = errorCode;
    }

    public static void answer(Runnable filled, Consumer<LoadAdError> failed) {
        // The error is read when the load starts, so a setLoadError made after this call does not
        // change its answer.
        Integer code = loadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) {
                filled.run();
            } else {
                failed.accept(new LoadAdError(code));
            }
        });
    }
}
