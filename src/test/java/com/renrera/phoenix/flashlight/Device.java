/*
 * Builds the device side of a start for Robolectric tests and gives them helpers to drive and
 * inspect the flashlight screen. prepare must run before launch: it declares the camera features,
 * optionally registers a back camera with a flash, and creates FlashlightService so that the
 * activity's bindService receives its binder. After launch, tap and the advance methods move the
 * main looper forward frame by frame, while control, any, label and screenColor walk the view tree
 * to find controls and read their state.
 */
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
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.renrera.phoenix.flashlight.controller.fragment.FlashlightFragment;
import com.renrera.phoenix.flashlight.model.service.FlashlightService;
import com.renrera.phoenix.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part of a start, as Android does it: a device with a flash on its back camera, or
 * with no camera whose torch can be used, and FlashlightService created and handed to bindService.
 */
public final class Device {

    public static final String CAMERA = "0";
    /** One frame of Robolectric's display (15 ms). */
    private static final Duration FRAME = Duration.ofMillis(16);

    private Device() {
    }

    /**
     * With false the device reports a camera but no flash, and no camera is registered at all.
     */
    public static void prepare(boolean flash) {
        // Animation frames come with the clock, as on a device, instead of running ahead of it.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        if (flash) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
            shadowOf(app.getSystemService(CameraManager.class)).addCamera(CAMERA, characteristics);
        }
        // Built before any activity exists; its binder from onBind(null) is what bindService
        // returns for this intent.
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

    /** Lets a few frames pass, as after a tap on a device. */
    public static void idle() {
        // With 16 ms frames, advance(100) idles 7 frames, 112 ms in all, since the last step
        // starts at 96 ms.
        advance(100);
    }

    /** Whether the torch is on; a device without a flash camera has none. */
    public static boolean torch() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        try {
            // The id check comes first, so after prepare(false), where camera "0" was never added,
            // the result is false without asking the shadow for a torch mode.
            return java.util.Arrays.asList(cameras.getCameraIdList()).contains(CAMERA) && shadowOf(cameras).getTorchMode(CAMERA);
        } catch (android.hardware.camera2.CameraAccessException e) {
            // The checked exception becomes an AssertionError so torch fits
            // java.util.function.Supplier, as ControlsTest uses it.
            throw new AssertionError(e);
        }
    }

    public static FlashlightFragment flashlightFragment(MainActivity activity) {
        return (FlashlightFragment) activity.getSupportFragmentManager().findFragmentByTag("flashlightFragment");
    }

    public static void advanceExactly(long millis) {
        // Unlike advance, moves the clock by the exact amount in one step, without stopping at
        // each frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass frame by frame. */
    public static void advance(long millis) {
        // Rounds up to whole frames: 1000 ms runs 63 idles of 16 ms, 1008 ms, because the loop
        // continues while the time passed is below the request; zero or less runs none.
        for (long passed = 0; passed < millis; passed += FRAME.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
    }

    /** Taps a view and lets the binding apply what changed. */
    public static void tap(View view) {
        // The idle after performClick lets posted rebinds and animation frames apply before the
        // caller asserts.
        view.performClick();
        idle();
    }

    /** The control labelled so: a view that takes taps, labelled by its text, description or first text inside. */
    public static View control(android.app.Activity activity, String label) {
        View control = find(activity.getWindow().getDecorView(), label);
        if (control == null) throw new IllegalArgumentException("No control labelled " + label);
        return control;
    }

    /** Whether the view or a view inside it passes the test, as the selected state or keep-screen-on. */
    public static boolean any(View view, java.util.function.Predicate<View> test) {
        // Pre-order and short-circuiting: the view itself is tested first, then children in index
        // order, stopping at the first match.
        if (test.test(view)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (any(((ViewGroup) view).getChildAt(i), test)) return true;
            }
        }
        return false;
    }

    /** The colour the flashlight screen is painted with. */
    public static int screenColor(MainActivity activity) {
        View screen = ((ViewGroup) flashlightFragment(activity).requireView()).getChildAt(0);
        // Takes the fragment root's first child as the screen view; a background that is not a
        // ColorDrawable throws ClassCastException.
        return ((android.graphics.drawable.ColorDrawable) screen.getBackground()).getColor();
    }

    /** A private field's value, where only the code's own state shows the result. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class, so a field declared in a
            // superclass is not found and ends in an AssertionError.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String label(View view) {
        // Any TextView, Button included, returns its text even when empty, so its content
        // description and children are never consulted.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view.getContentDescription() != null) return view.getContentDescription().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = label(((ViewGroup) view).getChildAt(i));
                // Children are tried in order and the first non-empty label wins; a view with none
                // of these yields an empty string.
                if (!inner.isEmpty()) return inner;
            }
        }
        return "";
    }

    private static View find(View view, String wanted) {
        // A parent is matched before its children, so a clickable container whose first inner text
        // matches is returned instead of the inner view; case is ignored, so "light" finds
        // "Light".
        if (view.hasOnClickListeners() && label(view).equalsIgnoreCase(wanted)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }
}
