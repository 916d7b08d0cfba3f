package ui;

/**
 * A screen that may consume the back press.
 */
public interface BackPressHandler {

    /** Returns true when the press was consumed. */
    boolean handleBackPress();
}
