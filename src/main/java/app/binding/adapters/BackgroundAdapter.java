/*
 * Gives data binding a static setter for a view's background.
 */
package app.binding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binding adapter for android:background.
 */
public final class BackgroundAdapter {

    private BackgroundAdapter() {
    }

    /**
     * A null drawable removes the view's background.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
