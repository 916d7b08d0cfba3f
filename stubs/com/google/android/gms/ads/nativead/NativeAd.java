// Stand-in for Google Mobile Ads' NativeAd (not served here, not rebuilt): `a()` destroys it.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    private boolean destroyed;

    public void a() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
