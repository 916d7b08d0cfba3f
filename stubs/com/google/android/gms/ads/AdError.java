// Stand-in for Google Mobile Ads' AdError (not served here, not rebuilt).
package com.google.android.gms.ads;

public class AdError {

    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
