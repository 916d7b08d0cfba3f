// Stand-in for Google Mobile Ads' LoadAdError (not served here, not rebuilt).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code) {
        super(code);
    }
}
