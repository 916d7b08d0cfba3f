/*
 * Common contract for torch and screen light effects: start and stop them, pause their work with
 * release and restart it with resume. Listeners of type L are told what happens.
 */
package light;

/**
 * A light effect that runs until stopped and reports to listeners of type L.
 */
public interface FlashlightBehaviorBase<L> {

    void start();

    void stop();

    /** Starts the effect's work again after release, as when the screen comes back. */
    void resume();

    /** Stops the effect's pending work without telling the listeners. */
    void release();

    /**
     * Listeners added during a run are told from the next event on.
     */
    void addListener(L listener);

    void removeListener(L listener);
}
