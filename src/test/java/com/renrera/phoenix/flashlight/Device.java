package com.renrera.phoenix.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import com.renrera.phoenix.flashlight.controller.fragment.FlashlightFragment;
import com.renrera.phoenix.flashlight.model.service.FlashlightService;
import com.renrera.phoenix.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part of a start, as Android does it: a device whose back camera may have a flash,
 * and FlashlightService created and handed to bindService.
 */
public final class Device {

    public static final String CAMERA = "0";
    /** One frame of Robolectric's display (15 ms). */
    private static final Duration FRAME = Duration.ofMillis(16);

    private Device() {
    }

    public static void prepare(boolean flash) {
        // Animation frames come with the clock, as on a device, instead of running ahead of it.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera(CAMERA, characteristics);
        FlashlightService service = Robolectric.buildService(FlashlightService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FlashlightService.class),
                new ComponentName(app, FlashlightService.class), service.onBind(null));
    }

    /** Starts MainActivity through its lifecycle on a prepared device and lets its posted work run. */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Lets one frame pass, as a tap on a device is followed by the next frame. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    public static boolean torch() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).getTorchMode(CAMERA);
    }

    public static FlashlightFragment flashlightFragment(MainActivity activity) {
        return (FlashlightFragment) activity.getSupportFragmentManager().findFragmentByTag("flashlightFragment");
    }

    /** Taps a view and lets the binding apply what changed. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static <T extends View> T viewWithTag(Fragment fragment, String tag) {
        return fragment.requireView().findViewWithTag(tag);
    }
}
