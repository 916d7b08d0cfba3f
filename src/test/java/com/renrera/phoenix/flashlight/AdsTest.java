/*
 * Runs the banner, native and interstitial fragments inside a Robolectric activity that counts the
 * load results it is told of. Each test checks when ads are shown, refreshed, retried and
 * destroyed. Loads succeed unless MobileAds.setLoadError sets an error code. Delays are checked by
 * advancing with Device.advanceExactly, one second before and exactly at the due time.
 */
package com.renrera.phoenix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adconfig.AdaptiveBannerRequest;
import adconfig.BannerRequest;
import adconfig.InterstitialRequest;
import app.ads.AdStateListener;
import app.ads.AdaptiveBannerFragment;
import app.ads.BannerFragment;
import app.ads.InterstitialFragment;
import prefs.Prefs;

/** The ads module's three fragments, hosted as a caller would host them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * One second in milliseconds; every delay below is written with it.
     */
    private static final long SECOND = 1000;

    /**
     * Implements AdStateListener, so the fragments report to it; tests read and reset the counters
     * directly.
     */
    public static class Host extends FragmentActivity implements AdStateListener {
        int loaded;
        int failed;

        @Override public void onAdFailed() { failed++; }
        @Override public void onAdLoaded() { loaded++; }
        @Override public void onAdOpened() { }
        @Override public void onAdClicked() { }
    }

    private ActivityController<Host> controller;
    private Host host;

    @Before
    public void host() {
        // setup takes the activity through create, start and resume, so fragments added after it
        // come up resumed.
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
    }

    @After
    public void fill() {
        // The error is set on MobileAds itself, so it is cleared after each test to let the next
        // test's loads succeed.
        MobileAds.setLoadError(null);
    }

    private <F extends Fragment> F add(F fragment) {
        // commitNow places the fragment in the content view before returning, so its view exists;
        // the ad load still needs Device.idle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void remove(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    private AdaptiveBannerFragment nativeAd() {
        AdaptiveBannerFragment fragment = add(AdaptiveBannerFragment.newInstance(new AdaptiveBannerRequest("native", true)));
        // Lets the first load finish, or fail when a load error is set.
        Device.idle();
        return fragment;
    }

    @Test
    public void bannerShowsItsAdViewOnceTheAdLoads() {
        BannerFragment fragment = add(BannerFragment.newInstance(new BannerRequest("banner", true)));
        // The AdView is the container's first child; it exists at once but stays GONE until its
        // load completes.
        AdView adView = (AdView) ((ViewGroup) fragment.requireView().findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals("banner", adView.getAdUnitId());
        assertEquals(320, adView.getAdSize().getWidth());
        assertEquals(View.GONE, adView.getVisibility());
        Device.idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    @Test
    public void disabledBannerHasNoAdView() {
        BannerFragment fragment = add(BannerFragment.newInstance(new BannerRequest("banner", false)));
        Device.idle();
        // A disabled request leaves the container empty, even after pending work has run.
        assertEquals(0, ((ViewGroup) fragment.requireView().findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void bannerAdViewPausesResumesAndIsDestroyedWithTheFragment() {
        BannerFragment fragment = add(BannerFragment.newInstance(new BannerRequest("banner", true)));
        ViewGroup container = fragment.requireView().findViewById(R.id.banner_container);
        AdView adView = (AdView) container.getChildAt(0);
        // Pause and resume of the activity reach the AdView; removing the fragment then destroys
        // it and takes it out of the container.
        controller.pause();
        assertTrue(adView.isPaused());
        controller.resume();
        assertFalse(adView.isPaused());
        remove(fragment);
        assertTrue(adView.isDestroyed());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeAdLoadsAndTellsTheActivity() {
        assertNotNull(nativeAd().getNativeAd());
        // onAdLoaded reached the Host exactly once.
        assertEquals(1, host.loaded);
    }

    @Test
    public void nativeAdTellsTheParentFragmentWhenTheActivityIsNoListener() {
        // A plain FragmentActivity is no AdStateListener, so the ad fragment, added under the
        // Counting parent's child manager, must report to that parent.
        FragmentActivity plain = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Counting parent = new Counting();
        plain.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        parent.getChildFragmentManager().beginTransaction()
                .add(AdaptiveBannerFragment.newInstance(new AdaptiveBannerRequest("native", true)), "ad").commitNow();
        Device.idle();
        assertEquals(1, parent.loaded);
    }

    /**
     * Parent fragment that counts onAdLoaded for the test above.
     */
    public static class Counting extends Fragment implements AdStateListener {
        int loaded;

        @Override public void onAdFailed() { }
        @Override public void onAdLoaded() { loaded++; }
        @Override public void onAdOpened() { }
        @Override public void onAdClicked() { }
    }

    @Test
    public void nativeAdIsRefreshedAnHourAfterItLoaded() {
        AdaptiveBannerFragment fragment = nativeAd();
        NativeAd first = fragment.getNativeAd();
        // At 3599 s the same ad is held; at 3601 s a new one has replaced it, the old is destroyed
        // and loads count 2, so the refresh falls at 3600 s.
        Device.advanceExactly(3600 * SECOND - SECOND);
        assertSame(first, fragment.getNativeAd());
        Device.advanceExactly(2 * SECOND);
        assertNotSame(first, fragment.getNativeAd());
        assertTrue(first.isDestroyed());
        assertEquals(2, host.loaded);
    }

    @Test
    public void failedNativeLoadsAreRetriedAfter60Then120Then180sForNetworkInternalAndNoFillOnly() {
        // For each code the first load fails at once (failed 1); each pass sees nothing a second
        // before retry × 60 s and the next failure exactly then, so attempts follow each failure
        // by 60, 120 and 180 s, ending at 4.
        for (int code : new int[]{AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_NO_FILL}) {
            MobileAds.setLoadError(code);
            host.failed = 0;
            AdaptiveBannerFragment fragment = nativeAd();
            for (int retry = 1; retry <= 3; retry++) {
                assertEquals(retry, host.failed);
                Device.advanceExactly(retry * 60 * SECOND - SECOND);
                assertEquals(retry, host.failed);
                Device.advanceExactly(SECOND);
            }
            assertEquals(4, host.failed);
            // Removing the fragment stops its retries before the next code gets a fresh fragment
            // and counter.
            remove(fragment);
        }
        // An invalid-request failure is reported once and not retried within an hour.
        MobileAds.setLoadError(AdRequest.ERROR_CODE_INVALID_REQUEST);
        host.failed = 0;
        nativeAd();
        Device.advanceExactly(3600 * SECOND);
        assertEquals(1, host.failed);
    }

    @Test
    public void pausedNativeAdFragmentNeitherRefreshesNorRetries() {
        nativeAd();
        controller.pause();
        // While paused, two hours pass with no refresh: loads stay at 1.
        Device.advanceExactly(2 * 3600 * SECOND);
        assertEquals(1, host.loaded);
        controller.resume();
        // With loads failing, a change to landscape and a pause/resume make the fragment load
        // again and fail once; paused again, no 60 s retry comes within the hour, so failed stays
        // 1.
        MobileAds.setLoadError(AdRequest.ERROR_CODE_NETWORK_ERROR);
        RuntimeEnvironment.setQualifiers("+land");
        controller.pause().resume();
        Device.idle();
        controller.pause();
        Device.advanceExactly(3600 * SECOND);
        assertEquals(1, host.failed);
    }

    @Test
    public void nativeAdIsReloadedAfterARotation() {
        AdaptiveBannerFragment fragment = nativeAd();
        NativeAd first = fragment.getNativeAd();
        controller.pause();
        // Changing to landscape between pause and resume makes the fragment load a new ad on
        // resume, so loads reach 2.
        RuntimeEnvironment.setQualifiers("+land");
        controller.resume();
        Device.idle();
        assertNotSame(first, fragment.getNativeAd());
        assertEquals(2, host.loaded);
    }

    @Test
    public void nativeAdIsDroppedWhenTheFragmentIsDetached() {
        AdaptiveBannerFragment fragment = nativeAd();
        NativeAd ad = fragment.getNativeAd();
        // Removal destroys the held ad and clears the fragment's reference to it.
        remove(fragment);
        assertNull(fragment.getNativeAd());
        assertTrue(ad.isDestroyed());
    }

    private InterstitialFragment interstitial(int threshold, int primary, int secondary, boolean useSecondary) {
        // Intervals are in milliseconds; Device.idle lets the first load finish.
        InterstitialFragment fragment = add(InterstitialFragment.newInstance(
                new InterstitialRequest("interstitial", true, threshold, primary, secondary, useSecondary)));
        Device.idle();
        return fragment;
    }

    @Test
    public void interstitialShowsOnlyPastTheHitThresholdAndResetsAfterShowing() {
        // Threshold 3, no intervals: the first call is refused and the second allowed.
        InterstitialFragment fragment = interstitial(3, 0, 0, false);
        assertFalse(fragment.shouldShowAd());
        assertTrue(fragment.shouldShowAd());
        SharedPreferences prefs = Prefs.get(host);
        // Showing stored hitCounter 0 and a last-ad time, so the next call is refused again.
        assertEquals(0, prefs.getInt("hitCounter", -1));
        assertTrue(prefs.getLong("lastSeenAdMillis", 0) > 0);
        assertFalse(fragment.shouldShowAd());
    }

    @Test
    public void interstitialThatFailsToShowIsDroppedAndAFreshOneLoadedOnResume() {
        InterstitialFragment fragment = interstitial(0, 0, 0, false);
        // The held ad and its callback are private fields, so Device.field reads them by name.
        InterstitialAd failed = Device.field(fragment, "interstitialAd");
        // The SDK's part: the held ad fails to show.
        ((FullScreenContentCallback) Device.field(failed, "callback")).onAdFailedToShowFullScreenContent(new AdError(0));
        // After the failed show, pause and resume load a different ad, which shows at once since
        // threshold and intervals are 0.
        controller.pause().resume();
        Device.idle();
        assertNotSame(failed, Device.field(fragment, "interstitialAd"));
        assertTrue(fragment.shouldShowAd());
    }

    @Test
    public void interstitialWaitsThePrimaryOrSecondaryIntervalSinceTheLastAd() {
        InterstitialFragment primary = interstitial(0, 60000, 1000, false);
        // The last ad was 30 s ago: 30000 ms falls short of the 60000 ms primary interval, so this
        // fragment refuses.
        Prefs.get(host).edit().putLong("lastSeenAdMillis", System.currentTimeMillis() - 30000).commit();
        assertFalse(primary.shouldShowAd());
        remove(primary);
        InterstitialFragment secondary = interstitial(0, 60000, 1000, true);
        Prefs.get(host).edit().putLong("lastSeenAdMillis", System.currentTimeMillis() - 30000).commit();
        // With useSecondary the 1000 ms interval applies, and 30 s clears it.
        assertTrue(secondary.shouldShowAd());
    }

    /** Fails the loads for failFor, then fills them: the ad is there at loadedAt and not a second before. */
    private void retried(int code, long failFor, long loadedAt) {
        // Network case: loads fail at 0 and at the 20 s retry, the error clears at 30 s and the 40
        // s retry succeeds; the helper checks at 39 s and at 40 s.
        MobileAds.setLoadError(code);
        InterstitialFragment fragment = interstitial(0, 0, 0, false);
        Device.advanceExactly(failFor);
        MobileAds.setLoadError(null);
        Device.advanceExactly(loadedAt - failFor - SECOND);
        assertFalse(fragment.shouldShowAd());
        Device.advanceExactly(SECOND);
        assertTrue(fragment.shouldShowAd());
        remove(fragment);
    }

    @Test
    public void failedInterstitialLoadsAreRetriedAfter20sOrRetryCountTimes20sForNoFill() {
        retried(AdRequest.ERROR_CODE_NETWORK_ERROR, 30 * SECOND, 40 * SECOND);
        retried(AdRequest.ERROR_CODE_INTERNAL_ERROR, 30 * SECOND, 40 * SECOND);
        // No fill waits retry count × 20 s: attempts at 0, 20 s (after 20) and 60 s (after 40), so
        // the ad is there at 60 s.
        retried(AdRequest.ERROR_CODE_NO_FILL, 30 * SECOND, 60 * SECOND);
        // An invalid request is not retried: with loads filling again, 600 s later there is still
        // no ad.
        MobileAds.setLoadError(AdRequest.ERROR_CODE_INVALID_REQUEST);
        InterstitialFragment fragment = interstitial(0, 0, 0, false);
        MobileAds.setLoadError(null);
        Device.advanceExactly(600 * SECOND);
        assertFalse(fragment.shouldShowAd());
    }
}
