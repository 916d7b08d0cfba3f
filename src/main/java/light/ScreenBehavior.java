/*
 * Keeps the listeners and the handler shared by screen effects. release and stop both clear every
 * pending post; only stop tells listeners to clear the screen.
 */
package light;

import android.graphics.Color;
import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

/**
 * A behavior of the screen light. Subclasses post their work on the handler, which release clears.
 */
public abstract class ScreenBehavior implements FlashlightBehaviorBase<ModeListener> {

    /**
     * Package-private so subclasses can loop over it; a HashSet ignores duplicates, and listeners
     * must not add or remove themselves inside a callback.
     */
    final Set<ModeListener> listeners = new HashSet<>();
    /**
     * Bound to the looper of the thread that builds the behavior, so it must be built on a thread
     * with one.
     */
    final Handler handler = new Handler();

    @Override
    public void addListener(final ModeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final ModeListener listener) {
        listeners.remove(listener);
    }

    /** A screen effect starts over where release left it. */
    @Override
    public void resume() {
        start();
    }

    @Override
    public void release() {
        // A null token removes every pending post and message of this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void stop() {
        // Cleared before telling listeners, so no queued step repaints the screen after it goes
        // transparent.
        handler.removeCallbacksAndMessages(null);
        for (ModeListener listener : listeners) {
            listener.onScreenColorChanged(Color.TRANSPARENT);
        }
    }
}
