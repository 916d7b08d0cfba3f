// Stand-in for Google Mobile Ads' AdError (not served here, not rebuilt): `a()` is its code.
package com.google.android.gms.ads;

public class AdError {

    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
