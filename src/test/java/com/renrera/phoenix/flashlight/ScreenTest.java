/*
 * Drives the screen modes, system UI flags and wake lock of MainActivity on a device with a flash
 * camera, launched afresh before each test. Screen colours are read through Device.screenColor and
 * brightness from the window attributes; the fade test also reads the fragment's private viewModel
 * to compare the panel shadow colour.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.PowerManager;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel;
import com.renrera.phoenix.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import config.ConfigKeys;

/** Screen light and fade, brightness, the system UI flags and the wake lock. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    /**
     * The flags the fragment root must carry; assertions mask with it because other flags may be
     * set alongside.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private MainActivity activity;

    @Before
    public void launch() {
        Device.prepare(true);
        activity = Device.launch().get();
    }

    private float brightness() {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void fadeMovesTheScreenAndPanelShadowThroughColoursUntilStopped() {
        Device.tap(Device.control(activity, "Fade"));
        // Read by reflection, since the panel shadow colour is visible only through the view
        // model.
        FlashlightFragmentViewModel viewModel = Device.field(Device.flashlightFragment(activity), "viewModel");
        // advance(3000) runs 188 frames, 3008 ms, past the 2 s red-to-yellow stage: green is full
        // and red has started to drop.
        Device.advance(3000);
        // Red to yellow in the first 2 s, then on towards green.
        int fading = Device.screenColor(activity);
        assertTrue(Color.red(fading) < 0xFF && Color.green(fading) == 0xFF && Color.blue(fading) == 0);
        assertEquals(fading, viewModel.getPanelShadowColor());
        Device.tap(Device.control(activity, "Fade"));
        Device.advance(3000);
        assertEquals(Color.TRANSPARENT, Device.screenColor(activity));
        assertEquals(Color.BLACK, viewModel.getPanelShadowColor());
    }

    @Test
    public void startingOneScreenModeStopsTheOther() {
        View screen = Device.control(activity, "Screen");
        View fade = Device.control(activity, "Fade");
        Device.tap(screen);
        Device.tap(fade);
        assertFalse(screen.isSelected());
        assertTrue(fade.isSelected());
        // Starting Fade ends Screen, so the brightness override goes back to -1.
        assertEquals(-1f, brightness(), 0f);
        Device.tap(screen);
        assertFalse(fade.isSelected());
        assertEquals(Color.WHITE, Device.screenColor(activity));
        assertEquals(1f, brightness(), 0f);
    }

    @Test
    public void systemUiFlagsComeBackWithFocusAndVisibilityChanges() {
        View root = Device.flashlightFragment(activity).requireView();
        assertEquals(IMMERSIVE, root.getSystemUiVisibility() & IMMERSIVE);
        root.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(false);
        // Losing focus doesn't reapply the flags; regaining focus does, and so does a system UI
        // visibility change dispatched from the decor view.
        assertEquals(0, root.getSystemUiVisibility());
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, root.getSystemUiVisibility() & IMMERSIVE);
        root.setSystemUiVisibility(0);
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(0);
        assertEquals(IMMERSIVE, root.getSystemUiVisibility() & IMMERSIVE);
    }

    @Test
    public void wakeLockIsHeldOnlyWhileTheLightRunsAndTheRemoteFlagAllowsIt() {
        // Taken right after launch: the latest lock created by then, which the later taps hold and
        // release.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        String key = ConfigKeys.getKey(activity);
        // With the remote flag off, turning the light on must not hold the lock; the light is
        // switched off again before the flag changes.
        FirebaseRemoteConfig.getInstance().setRemoteValue(key, false);
        Device.tap(Device.control(activity, "Light"));
        assertFalse(wakeLock.isHeld());
        Device.tap(Device.control(activity, "Light"));
        FirebaseRemoteConfig.getInstance().setRemoteValue(key, true);
        Device.tap(Device.control(activity, "Light"));
        assertTrue(wakeLock.isHeld());
        Device.tap(Device.control(activity, "Light"));
        assertFalse(wakeLock.isHeld());
        // Puts the flag back to false, the value this test began by setting.
        FirebaseRemoteConfig.getInstance().setRemoteValue(key, false);
    }
}
