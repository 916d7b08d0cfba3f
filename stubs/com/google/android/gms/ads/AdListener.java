// Stand-in for Google Mobile Ads' AdListener (not served here, not rebuilt), with the callbacks the
// app overrides: `i()` loaded, `d()` clicked, `m()` opened.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void i() {
    }

    public void d() {
    }

    public void m() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
