/*
 * Drives the flashlight app under Robolectric: each test calls Device.prepare (with or without a
 * flash camera), launches MainActivity, taps controls found by their label, then checks the torch
 * state, the played sounds and tones, and the saved settings. Timing is checked by moving the
 * clock forward one millisecond at a time in torchPhases and recording how long each torch state
 * lasts. Click sounds are checked on the SoundPool held by the flashlight fragment's controller.
 * Some tests call Application.onCreate again to act as a new process that reads what an earlier
 * launch saved.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renrera.phoenix.flashlight.model.entity.behavior.SosBehavior;
import com.renrera.phoenix.flashlight.model.service.FlashlightService;
import com.renrera.phoenix.flashlight.model.service.exception.FlashNotAvailableException;
import com.renrera.phoenix.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.ArrayList;
import java.util.List;

import light.BehaviorListener;
import prefs.Prefs;

/** The torch through FlashlightService: simple, SOS and strobe modes, sounds and the three settings. */
@RunWith(RobolectricTestRunner.class)
public class TorchTest {

    private static SoundPool sounds(MainActivity activity) {
        // Reads the fragment's "controller" field and then its "soundPool" field through
        // Device.field by name, so renaming either field in the app breaks every sound assertion.
        return Device.field(Device.field(Device.flashlightFragment(activity), "controller"), "soundPool");
    }

    /** How long each torch state lasted, in ms, over the given time, starting with the first change. */
    private static List<Integer> torchPhases(int millis) {
        List<Integer> phases = new ArrayList<>();
        boolean last = Device.torch();
        // A value of -1 means no change has been seen yet, so the stretch before the first change,
        // whose start is unknown, is never recorded, and neither is the stretch after the last
        // change; example: changes at ms 3, 5 and 9 give [2, 4].
        int since = -1;
        for (int ms = 1; ms <= millis; ms++) {
            // Steps one ms at a time so each change is seen at its exact millisecond; a larger
            // step could hide two toggles that fall inside it.
            Device.advanceExactly(1);
            if (Device.torch() != last) {
                if (since >= 0) phases.add(ms - since);
                since = ms;
                last = Device.torch();
            }
        }
        return phases;
    }

    @Test
    public void flashlightButtonSwitchesTheTorchWithClicksAndCyclesTheButtonColour() {
        Device.prepare(true);
        MainActivity activity = Device.launch().get();
        View light = Device.control(activity, "Light");
        Device.tap(light);
        assertTrue(Device.torch());
        assertTrue(shadowOf(sounds(activity)).wasResourcePlayed(R.raw.flashlight_button_on_effect));
        // Assumes the Light control is a ViewGroup whose second child is the ImageView carrying
        // the cycling tint; changing that layout breaks this cast.
        ImageView tinted = (ImageView) ((android.view.ViewGroup) light).getChildAt(1);
        int first = tinted.getImageTintList().getDefaultColor();
        Device.advance(10000);
        assertNotEquals(first, tinted.getImageTintList().getDefaultColor());
        Device.tap(light);
        assertFalse(Device.torch());
        assertTrue(shadowOf(sounds(activity)).wasResourcePlayed(R.raw.flashlight_button_off_effect));
    }

    @Test
    public void sosFlashesSosInMorseWithBeepsUntilTappedAgain() {
        Device.prepare(true);
        MainActivity activity = Device.launch().get();
        Device.tap(Device.control(activity, "SOS"));
        // From the end of the first dot: . . . (gap) - - - (gap) . . . (word gap) and the next dot.
        List<Integer> sos = List.of(200, 200, 200, 200, 600, 600, 200, 600, 200, 600, 600, 200, 200, 200, 200, 200, 1400);
        assertEquals(sos, torchPhases(6900).subList(0, sos.size()));
        List<ShadowToneGenerator.Tone> tones = ShadowToneGenerator.getPlayedTones();
        // Ten flashes fall in the window, the nine of SOS plus the next dot, and the fourth is the
        // first dash, hence 600 ms.
        assertEquals(10, tones.size());
        assertEquals(600, tones.get(3).duration().toMillis());
        Device.tap(Device.control(activity, "SOS"));
        assertFalse(Device.torch());
        // After the second tap the torch must stay off with no change at all for 2 seconds.
        assertTrue(torchPhases(2000).isEmpty());
    }

    /** Each word of a message flashes once, then its word gap; an empty message only pauses. */
    @Test
    public void sosMessagesFlashEachWordOnceAndAnEmptyOneOnlyPauses() {
        List<Integer> flashes = new ArrayList<>();
        BehaviorListener listener = new BehaviorListener() {
            // Records only the beep length of each flash, which tells dots (200) from dashes
            // (600).
            @Override public void onTurnOn(boolean clearStreams, boolean beep, int beepDuration) { flashes.add(beepDuration); }
            @Override public void onTurnOff(boolean clearState, boolean beeped, int beepDuration) { }
            @Override public void onColorChange(int color1, int color2, int duration) { }
        };
        SosBehavior twoWords = new SosBehavior("s o");
        twoWords.addListener(listener);
        twoWords.start();
        // S 1000, word gap 1400, letter gap 600, O 2200, word gap 1400: the loop starts again at 6600.
        Device.advanceExactly(6500);
        twoWords.stop();
        // S gives three 200 ms flashes and O three 600 ms flashes; stopping at 6500, before the
        // loop restarts at 6600, proves each word flashes once.
        assertEquals(List.of(200, 200, 200, 600, 600, 600), flashes);
        SosBehavior empty = new SosBehavior(" ");
        empty.addListener(listener);
        empty.start();
        Device.advanceExactly(5000);
        // The same list is reused, so the six earlier entries remain; a message of one space adds
        // no flash in 5 seconds.
        assertEquals(6, flashes.size());
    }

    @Test
    public void aServiceConnectedAgainKeepsTheRunningModeAndItsLight() {
        Device.prepare(true);
        MainActivity activity = Device.launch().get();
        Device.tap(Device.control(activity, "Light"));
        // Takes the activity's binding to FlashlightService and simulates a disconnect and
        // reconnect with the binder of a freshly created service instance.
        ServiceConnection connection = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0);
        ComponentName name = new ComponentName(activity, FlashlightService.class);
        connection.onServiceDisconnected(name);
        connection.onServiceConnected(name, Robolectric.buildService(FlashlightService.class).create().get().onBind(null));
        // Lets the work posted on reconnection run before the UI and torch are checked.
        Device.idle();
        assertTrue(Device.any(Device.control(activity, "Light"), View::isSelected));
        assertTrue(Device.torch());
    }

    @Test
    public void strobeTogglesTheTorchEvery166Ms() {
        Device.prepare(true);
        MainActivity activity = Device.launch().get();
        Device.tap(Device.control(activity, "Strobe"));
        List<Integer> phases = torchPhases(900);
        // If toggling starts 166 ms after the tap, 900 ms holds five changes and so four complete
        // phases, which is the minimum asserted.
        assertTrue(phases.size() >= 4 && phases.stream().allMatch(phase -> phase == 166));
        Device.tap(Device.control(activity, "Strobe"));
        assertTrue(torchPhases(500).isEmpty());
    }

    @Test
    public void withSoundOffNoClickOrBeepPlays() {
        Device.prepare(true);
        MainActivity activity = Device.launch().get();
        // Tapping Sound first turns audio off, so the following Light and SOS taps must play
        // neither the click nor any tone.
        Device.tap(Device.control(activity, "Sound"));
        Device.tap(Device.control(activity, "Light"));
        assertTrue(Device.torch());
        assertFalse(shadowOf(sounds(activity)).wasResourcePlayed(R.raw.flashlight_button_on_effect));
        Device.tap(Device.control(activity, "SOS"));
        Device.advance(2000);
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
    }

    @Test
    public void turnOnAtStartupStartsTheNextLaunchWithTheTorchOn() {
        Device.prepare(true);
        ActivityController<MainActivity> first = Device.launch();
        Device.tap(Device.control(first.get(), "Turn on at startup"));
        // The setting only affects later launches; it does not light the torch now.
        assertFalse(Device.torch());
        // The first activity is fully destroyed before the relaunch, as it would be when the
        // process ends.
        first.pause().stop().destroy();
        // A new process: the application starts again and reads what was saved.
        RuntimeEnvironment.getApplication().onCreate();
        Device.launch();
        assertTrue(Device.torch());
    }

    @Test
    public void savedSettingsAreReadWhenTheAppStarts() {
        // Writes the preference keys directly, so this test depends on the names "stayOnAfterExit"
        // and "audioEnabled"; commit, unlike apply, stores the values before onCreate reads them.
        Prefs.get(RuntimeEnvironment.getApplication()).edit().putBoolean("stayOnAfterExit", true)
                .putBoolean("audioEnabled", false).commit();
        RuntimeEnvironment.getApplication().onCreate();
        Device.prepare(true);
        MainActivity activity = Device.launch().get();
        assertFalse(Device.control(activity, "Sound").isSelected());
        // Stay on after exit shows its on state through its text colour, not through selection.
        assertEquals(activity.getColor(R.color.turned_on_settings_button),
                ((android.widget.Button) Device.control(activity, "Stay on after exit")).getCurrentTextColor());
    }

    @Test
    public void leavingTheScreenTurnsTheTorchOffUnlessItShouldStayOn() {
        Device.prepare(true);
        ActivityController<MainActivity> controller = Device.launch();
        Device.tap(Device.control(controller.get(), "Light"));
        // By default, leaving the screen turns the torch off.
        controller.pause().stop();
        assertFalse(Device.torch());
        controller.restart().resume();
        // Lets posted work finish after the screen returns, before the settings are tapped.
        Device.idle();
        Device.tap(Device.control(controller.get(), "Stay on after exit"));
        Device.tap(Device.control(controller.get(), "Light"));
        assertTrue(Device.torch());
        controller.pause().stop();
        // With Stay on after exit enabled, the torch must survive pause and stop.
        assertTrue(Device.torch());
    }

    @Test
    public void withoutAFlashCameraTheAppStartsAndRecordsFlashNotAvailable() {
        // Clears earlier records so an exception recorded by another test cannot satisfy the final
        // assertion.
        FirebaseCrashlytics.getInstance().getRecordedExceptions().clear();
        Device.prepare(false);
        MainActivity activity = Device.launch().get();
        // Without a flash the app must still reach a resumed flashlight fragment rather than
        // crash.
        assertTrue(Device.flashlightFragment(activity).isResumed());
        assertTrue(FirebaseCrashlytics.getInstance().getRecordedExceptions().stream()
                .anyMatch(e -> e instanceof FlashNotAvailableException));
    }
}
