/*
 * Checks the ad, exit dialog, rating and sharing flows of MainActivity after a normal launch on a
 * device with a flash camera. Each test starts from launch, which clears the recorded analytics
 * events before preparing and launching, so lastLoggedItem reads only the current test's events.
 * nativeAdFragment finds the ad fragment by the tag XApplication gives it, and dialogTemplate
 * finds the exit dialog's ad template by id.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renrera.phoenix.main.activity.MainActivity;
import com.renrera.phoenix.main.application.XApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.ads.AdaptiveBannerFragment;

/** Consent and the native ad, the exit dialog, rate and share. */
@RunWith(RobolectricTestRunner.class)
public class ExitRateShareTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        FirebaseAnalytics.getInstance(null).getLoggedEvents().clear();
        Device.prepare(true);
        controller = Device.launch();
        activity = controller.get();
    }

    private AdaptiveBannerFragment nativeAdFragment() {
        return (AdaptiveBannerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(XApplication.getNativeAdFragmentTag(activity, ""));
    }

    private TemplateView dialogTemplate() {
        // Returns null once the exit dialog's views are gone, which the closing tests check with
        // assertNull.
        return activity.findViewById(R.id.native_ad_template);
    }

    private String lastLoggedItem() {
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        Pair<String, Bundle> last = events.get(events.size() - 1);
        // Joins the event name and its ITEM_ID, for example "select_content:rate"; an empty event
        // list throws here.
        return last.first + ":" + last.second.getString(FirebaseAnalytics.Param.ITEM_ID);
    }

    @Test
    public void afterConsentTheNativeAdFragmentLoadsAnAdOnce() {
        assertNotNull(nativeAdFragment().getNativeAd());
        // Pausing and resuming must not add a second ad fragment: exactly one
        // AdaptiveBannerFragment remains after frames pass.
        controller.pause().resume();
        Device.idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdaptiveBannerFragment).count());
    }

    @Test
    public void backShowsTheExitDialogWithTheNativeAdAndBackAgainClosesIt() {
        activity.onBackPressed();
        Device.idle();
        assertEquals(View.VISIBLE, dialogTemplate().getVisibility());
        // assertSame: the dialog shows the very ad object the fragment already loaded, not another
        // one.
        assertSame(nativeAdFragment().getNativeAd(), dialogTemplate().getNativeAd());
        activity.onBackPressed();
        // A second of frames passes before checking that the template is gone and the flashlight
        // fragment is resumed again.
        Device.advance(1000);
        assertNull(dialogTemplate());
        assertTrue(Device.flashlightFragment(activity).isResumed());
    }

    @Test
    public void cancelClosesTheExitDialog() {
        activity.onBackPressed();
        Device.idle();
        Device.tap(Device.control(activity, "Cancel"));
        // The idle inside Device.tap is enough for the template to be removed; the fragment's
        // return to resumed is checked only after a further second.
        assertNull(dialogTemplate());
        Device.advance(1000);
        assertTrue(Device.flashlightFragment(activity).isResumed());
    }

    @Test
    public void exitFinishesTheActivity() {
        activity.onBackPressed();
        Device.idle();
        Device.tap(Device.control(activity, "Exit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void starButtonOpensTheStorePage() {
        Device.tap(Device.control(activity, "Rate"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the running package name, so it holds for any application
        // id.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        assertEquals("select_content:rate", lastLoggedItem());
    }

    @Test
    public void shareOpensAChooserWithTheInvite() {
        Device.tap(Device.control(activity, "Share"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT; the text need only start with the
        // invite message, so text appended after it is allowed.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.invite_message)));
        assertEquals("select_content:share", lastLoggedItem());
    }
}
