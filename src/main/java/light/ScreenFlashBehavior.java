/*
 * Paints the screen white once when started.
 */
package light;

import android.graphics.Color;

/**
 * Lights the screen white until stopped.
 */
public class ScreenFlashBehavior extends ScreenBehavior {

    @Override
    public void start() {
        // Nothing is posted, so release cancels nothing and resume paints white again.
        for (ModeListener listener : listeners) {
            listener.onScreenColorChanged(Color.WHITE);
        }
    }
}
