/*
 * Lets data binding turn a colour int into the drawable or colour list a view property needs.
 */
package app.binding.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

/**
 * Binding conversions from a colour int.
 */
public final class ColorConverters {

    private ColorConverters() {
    }

    public static ColorDrawable toDrawable(int color) {
        return new ColorDrawable(color);
    }

    /**
     * The same colour is used for every state the list is asked about.
     */
    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
