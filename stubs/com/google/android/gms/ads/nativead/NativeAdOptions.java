// Stand-in for Google Mobile Ads' NativeAdOptions (not served here, not rebuilt): the default
// options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
