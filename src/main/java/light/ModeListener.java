/*
 * A screen behavior calls these to set or fade the screen colour.
 */
package light;

/**
 * Told by a screen behavior what colour the screen shows.
 */
public interface ModeListener {

    void onScreenColorChanged(int color);

    /**
     * The fade runs from color1 to color2 over duration, in milliseconds.
     */
    void onScreenColorFade(int color1, int color2, int duration);
}
