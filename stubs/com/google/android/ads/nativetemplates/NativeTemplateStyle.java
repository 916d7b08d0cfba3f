// Stand-in for the native ad templates' style (not served here, not rebuilt): the builder builds
// the default style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
