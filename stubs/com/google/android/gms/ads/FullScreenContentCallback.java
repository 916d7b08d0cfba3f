// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here, not rebuilt): `e()`
// is called when the ad shows, `b()` when it is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void b() {
    }

    public void e() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
