// Stand-in for Google Mobile Ads' AdError (not served here, not rebuilt): `a()` is its code.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
