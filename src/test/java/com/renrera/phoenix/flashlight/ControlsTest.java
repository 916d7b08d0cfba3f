/*
 * Runs every control of the flashlight screen through the three width qualifiers, launching a
 * fresh MainActivity for each width on a device that Device.prepare gives a back flash camera.
 * onEachWidth is the shared loop: it sets the qualifier, launches, checks that the root view's tag
 * is the binding expected for that width, runs one check and then ends the activity's lifecycle.
 * Device.tap lets frames pass after each click, so assertions see what the binding applied and not
 * only the click's direct effect.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.renrera.phoenix.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/** Each control of the flashlight screen, on each of the three layout variants. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * WIDTHS and BINDINGS are read pairwise by index, so w320dp must inflate
     * FlashlightFragmentBinding2, w360dp FlashlightFragmentBinding3 and w600dp
     * FlashlightFragmentBindingImpl; both arrays must keep the same length and order.
     */
    private static final String[] WIDTHS = {"w320dp", "w360dp", "w600dp"};
    private static final String[] BINDINGS = {"FlashlightFragmentBinding2", "FlashlightFragmentBinding3", "FlashlightFragmentBindingImpl"};

    @Before
    public void device() {
        Device.prepare(true);
    }

    private static void onEachWidth(Consumer<MainActivity> check) {
        for (int i = 0; i < WIDTHS.length; i++) {
            RuntimeEnvironment.setQualifiers(WIDTHS[i]);
            ActivityController<MainActivity> controller = Device.launch();
            // The binding object is held as the root view's tag, so its simple class name shows
            // which layout variant the qualifier really chose.
            assertEquals(BINDINGS[i], Device.flashlightFragment(controller.get()).requireView().getTag().getClass().getSimpleName());
            check.accept(controller.get());
            // Ending the lifecycle here means each width's check runs on a new activity and not
            // alongside the one from the previous width.
            controller.pause().stop().destroy();
        }
    }

    /** A tap turns the control's mode on, as the control and its mode show; a second tap turns it off. */
    private static void toggles(String label, java.util.function.Supplier<Boolean> modeRuns) {
        onEachWidth(activity -> {
            View control = Device.control(activity, label);
            Device.tap(control);
            // The selected state may sit on the control or on a view inside it, so the subtree is
            // searched; the mode itself is read separately through modeRuns.
            assertTrue(label, Device.any(control, View::isSelected));
            assertTrue(label, modeRuns.get());
            Device.tap(control);
            assertFalse(label, Device.any(control, View::isSelected));
            assertFalse(label, modeRuns.get());
        });
    }

    @Test
    public void flashlightButtonSwitchesTheTorch() {
        toggles("Light", Device::torch);
    }

    @Test
    public void sosButtonRunsSos() {
        toggles("SOS", Device::torch);
    }

    @Test
    public void strobeButtonRunsStrobe() {
        toggles("Strobe", Device::torch);
    }

    @Test
    public void screenButtonLightsTheScreen() {
        onEachWidth(activity -> {
            View control = Device.control(activity, "Screen");
            Device.tap(control);
            assertTrue(control.isSelected());
            // Screen mode paints the screen view white and sets window brightness to 1; turning it
            // off restores a transparent colour and -1, the window's no-override value.
            assertEquals(Color.WHITE, Device.screenColor(activity));
            assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
            Device.tap(control);
            assertFalse(control.isSelected());
            assertEquals(Color.TRANSPARENT, Device.screenColor(activity));
            assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        });
    }

    @Test
    public void fadeButtonFadesTheScreen() {
        onEachWidth(activity -> {
            View control = Device.control(activity, "Fade");
            Device.tap(control);
            assertTrue(control.isSelected());
            // advance(1000) passes 63 frames of 16 ms, 1008 ms, so the colour is caught partway:
            // red is full and green has risen from 0 but not reached 0xFF.
            Device.advance(1000);
            int halfway = Device.screenColor(activity);
            assertEquals(0xFF, Color.red(halfway));
            assertTrue(Color.green(halfway) > 0 && Color.green(halfway) < 0xFF);
            Device.tap(control);
            assertFalse(control.isSelected());
            assertEquals(Color.TRANSPARENT, Device.screenColor(activity));
        });
    }

    /** The first rebind after a tap, before the mode's own first step, shows the new mode. */
    @Test
    public void theFirstFrameAfterATapShowsTheNewMode() {
        onEachWidth(activity -> {
            Device.control(activity, "SOS").performClick();
            // A single main-looper task, instead of Device.idle, stops after the first rebind and
            // before the mode's own later steps.
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(Device.any(Device.flashlightFragment(activity).requireView(), View::getKeepScreenOn));
            Device.idle();
            View fade = Device.control(activity, "Fade");
            fade.performClick();
            shadowOf(Looper.getMainLooper()).runOneTask();
            int on = activity.getColor(R.color.turned_on_button);
            // The on colour is looked for as the background tint of the control or a view inside
            // it; views with no tint list are skipped.
            assertTrue(Device.any(fade, view -> view.getBackgroundTintList() != null && view.getBackgroundTintList().getDefaultColor() == on));
        });
    }

    @Test
    public void soundButtonSwitchesTheSound() {
        onEachWidth(activity -> {
            View control = Device.control(activity, "Sound");
            // Sound starts selected after launch, so its first tap turns it off and the second
            // turns it back on.
            assertTrue(control.isSelected());
            Device.tap(control);
            assertFalse(control.isSelected());
            Device.tap(control);
            assertTrue(control.isSelected());
        });
    }

    private static void settingToggles(String label) {
        onEachWidth(activity -> {
            Button control = (Button) Device.control(activity, label);
            // Setting buttons show their state only through their text colour.
            assertEquals(activity.getColor(R.color.turned_off_settings_button), control.getCurrentTextColor());
            Device.tap(control);
            assertEquals(activity.getColor(R.color.turned_on_settings_button), control.getCurrentTextColor());
            Device.tap(control);
            assertEquals(activity.getColor(R.color.turned_off_settings_button), control.getCurrentTextColor());
        });
    }

    @Test
    public void stayOnAfterExitButtonSwitchesTheSetting() {
        settingToggles("Stay on after exit");
    }

    @Test
    public void turnOnAtStartupButtonSwitchesTheSetting() {
        settingToggles("Turn on at startup");
    }

    @Test
    public void keepScreenOnFollowsTheLight() {
        onEachWidth(activity -> {
            View root = Device.flashlightFragment(activity).requireView();
            Device.tap(Device.control(activity, "Light"));
            assertTrue(Device.any(root, View::getKeepScreenOn));
            Device.tap(Device.control(activity, "Light"));
            assertFalse(Device.any(root, View::getKeepScreenOn));
        });
    }

}
