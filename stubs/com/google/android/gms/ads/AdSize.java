// Stand-in for Google Mobile Ads' AdSize (not served here, not rebuilt): the adaptive banner size
// for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Keeps only the width; the real size also works out a height.
        return new AdSize(widthDp);
    }

    public int getWidth() {
        return width;
    }
}
