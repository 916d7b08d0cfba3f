/*
 * A screen that is told when the system UI visibility changes.
 */
package ui;

/**
 * A screen that keeps its own system-UI flags, told when the system UI visibility changes.
 */
public interface BrightnessController {

    void onSystemUiVisibilityChange(int visibility);
}
