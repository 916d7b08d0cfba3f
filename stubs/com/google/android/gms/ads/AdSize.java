// Stand-in for Google Mobile Ads' AdSize (not served here, not rebuilt): `a(context, widthDp)` is
// the adaptive banner size for that width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp);
    }

    public int getWidth() {
        return width;
    }
}
