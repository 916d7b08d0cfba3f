/*
 * A torch behavior calls these as the light goes on or off and as the button colour fades.
 */
package light;

/**
 * Told by a flashlight behavior when the light goes on or off and when the button colour fades.
 */
public interface BehaviorListener {

    void onTurnOn(boolean clearStreams, boolean beep, int beepDuration);

    void onTurnOff(boolean clearState, boolean beeped, int beepDuration);

    /**
     * Fades from color1 to color2 over duration, in milliseconds.
     */
    void onColorChange(int color1, int color2, int duration);
}
