// Stand-in for Google Mobile Ads' NativeAdOptions (not served here, not rebuilt): `Builder.a()`
// builds the default options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions a() {
            return new NativeAdOptions();
        }
    }
}
