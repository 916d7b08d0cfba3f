/*
 * Drives the real MainActivity through steps named in system properties and prints what a user
 * would see after each. Device prepares the device, launches the activity and finds controls. run
 * turns a step into a lifecycle call, a back press, a click or a timed wait. print reads the
 * screen, exit dialog, torch, wake lock, tones, recorded errors and started intents from the
 * activity and Robolectric shadows.
 */
package com.renrera.phoenix.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.renrera.phoenix.flashlight.controller.fragment.FlashlightFragment;
import com.renrera.phoenix.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;

/**
 * The app's start (README): MainActivity on a device with a flash camera, its screen printed after
 * the launch and after each step of -Dsteps (a control's label, back, leave, return, relaunch or
 * "wait MS"). -Dwidth=w360dp or w600dp picks the screen width; -Dflash=false a device without flash.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Replaced on relaunch, so run and print always reach the current activity through it.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void start() {
        // An empty width keeps the default qualifiers; flash is on unless the property is exactly
        // false.
        String width = System.getProperty("width", "");
        if (!width.isEmpty()) RuntimeEnvironment.setQualifiers(width);
        Device.prepare(!"false".equals(System.getProperty("flash")));
        controller = Device.launch();
        print("launch");
        // Steps are split on commas and trimmed; blank ones are skipped, so with no steps only the
        // launch prints.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) run(step.trim());
        }
    }

    private void run(String step) {
        MainActivity activity = controller.get();
        // The wait length is parsed every slice, so anything but an integer throws
        // NumberFormatException; this branch returns without Device.idle.
        if (step.startsWith("wait ")) {
            StringBuilder torch = new StringBuilder();
            boolean last = Device.torch();
            // Idles 10 ms at a time and logs each torch change at the slice where it shows: a
            // torch lit during the second slice of wait 30 prints on@20.
            for (int ms = 10; ms <= Integer.parseInt(step.substring(5)); ms += 10) {
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (Device.torch() != last) torch.append(last ? " off@" : " on@").append(ms);
                last = Device.torch();
            }
            print(step);
            System.out.println("  torch changes while waiting:" + (torch.length() == 0 ? " none" : torch));
            return;
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("leave")) {
            // Stops the activity without destroying it; return then restarts and resumes the same
            // instance.
            controller.pause().stop();
        } else if (step.equals("return")) {
            controller.restart().resume();
        } else if (step.equals("relaunch")) {
            controller.pause().stop().destroy();
            // Reruns the application's onCreate so its start-up work happens again before a new
            // activity is launched.
            RuntimeEnvironment.getApplication().onCreate();
            controller = Device.launch();
        } else {
            // Any other step is a control's label; Device.control finds that view and it is
            // clicked.
            Device.control(activity, step).performClick();
        }
        // Pending work runs before printing, so the output shows the step's effects.
        Device.idle();
        print(step);
    }

    private void print(String step) {
        MainActivity activity = controller.get();
        System.out.println("== after " + step);
        if (activity.isFinishing()) {
            System.out.println("  activity finished");
            // A finished activity, as after Exit, prints nothing more.
            return;
        }
        FlashlightFragment fragment = Device.flashlightFragment(activity);
        if (fragment != null && fragment.isAdded()) {
            View root = fragment.requireView();
            // Prints the class name of the object held in the root view's tag.
            System.out.println("  flashlight screen, bound by " + root.getTag().getClass().getSimpleName());
            StringBuilder controls = new StringBuilder("  controls:");
            describe(root, controls);
            System.out.println(controls);
            // The colour prints as eight hex digits, alpha first; keep screen on is true if any
            // view in the fragment's tree sets it.
            System.out.printf("  screen colour #%08X, brightness %.1f, keep screen on %s%n", Device.screenColor(activity),
                    activity.getWindow().getAttributes().screenBrightness, Device.any(root, View::getKeepScreenOn));
        }
        // The dialog is found by its ad template anywhere in the window; its question is the
        // second child of the template's parent.
        View dialog = activity.getWindow().getDecorView().findViewById(R.id.native_ad_template);
        if (dialog != null) {
            System.out.println("  exit dialog: " + ((TextView) ((ViewGroup) dialog.getParent()).getChildAt(1)).getText()
                    + " [Cancel] [Exit], native ad " + (dialog.getVisibility() == View.VISIBLE
                    && ((TemplateView) dialog).getNativeAd() != null ? "shown" : "not shown"));
        }
        // Only the most recently created wake lock is checked; beeps count every tone played so
        // far.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        System.out.println("  torch " + (Device.torch() ? "ON" : "off") + ", wake lock "
                + (wakeLock != null && wakeLock.isHeld() ? "held" : "not held")
                + ", beeps so far " + ShadowToneGenerator.getPlayedTones().size());
        java.util.List<Throwable> errors = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().getRecordedExceptions();
        if (!errors.isEmpty()) {
            // Each recorded exception class is listed once.
            System.out.println("  errors recorded: " + errors.stream().map(e -> e.getClass().getSimpleName()).distinct().toList());
        }
        // getNextStartedActivity takes the intent off the queue, so each one is printed once; a
        // chooser shows its title, subject and text, any other intent its action and data.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("  opened " + (inner == null ? started.getAction() + " " + started.getData()
                    : "chooser \"" + started.getStringExtra(Intent.EXTRA_TITLE) + "\": subject \""
                    + inner.getStringExtra(Intent.EXTRA_SUBJECT) + "\", text \"" + inner.getStringExtra(Intent.EXTRA_TEXT) + "\""));
        }
    }

    /** A control is a view that takes taps; its label is its text, its description or its first text inside. */
    private static void describe(View view, StringBuilder out) {
        // Any view with a click listener counts as a control; the walk still enters its children,
        // so nested controls are listed too, in layout order.
        if (view.hasOnClickListeners()) {
            out.append(" | ").append(Device.label(view));
            // Marked on when the view or one inside it is selected, or when its text uses the
            // turned_on_settings_button colour.
            if (Device.any(view, View::isSelected) || view instanceof TextView && ((TextView) view).getCurrentTextColor()
                    == view.getContext().getColor(R.color.turned_on_settings_button)) {
                out.append(" [on]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
