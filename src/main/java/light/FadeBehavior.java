/*
 * Walks the screen through six colours forever, telling listeners to fade from each to the next.
 * Each step reposts itself on the shared handler until stop or release clears it.
 */
package light;

import android.graphics.Color;

/**
 * Fades the screen from one colour of the palette to the next, one step every 2000 ms.
 */
public class FadeBehavior extends ScreenBehavior {

    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    private static final int STEP_MS = 2000;

    /**
     * Starts at 0 (red) and is kept across release, so resume goes on from the current colour.
     */
    private int index;

    private final Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            int from = COLORS[index];
            // Wraps round: from index 5 (magenta) the next is 0 (red).
            index = (index + 1) % COLORS.length;
            for (ModeListener listener : listeners) {
                listener.onScreenColorFade(from, COLORS[index], STEP_MS);
            }
            // Reposting after the listeners run makes a step every 2000 ms.
            handler.postDelayed(this, STEP_MS);
        }
    };

    @Override
    public void start() {
        // The first step runs on the handler's next pass, not within this call.
        handler.post(fadeRunnable);
    }
}
