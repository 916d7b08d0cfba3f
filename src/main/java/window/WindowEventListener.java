/*
 * A screen told when the activity's window gains or loses focus.
 */
package window;

/**
 * A screen told when the activity's window gains or loses focus.
 */
public interface WindowEventListener {

    void onWindowFocusChanged(boolean hasFocus);
}
