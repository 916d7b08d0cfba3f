/*
 * Main screen host that places a layout fragment and the flashlight fragment and checks user
 * consent before ads start. It also routes back presses, window focus changes and system UI
 * visibility changes to the visible fragments that implement the matching interfaces. onCreate
 * asks the User Messaging Platform for consent info; on success a consent form is shown if needed,
 * and its dismissal starts ads once canRequestAds allows it. DefaultFragment's view creation is a
 * second path to the same start, and the adsStarted flag lets initialization run only once. Ad
 * callbacks hand the loaded native ad to the exit dialog and to template views.
 */
package com.renrera.phoenix.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdStateListener;
import app.ads.AdaptiveBannerFragment;
import host.FlashlightHost;
import com.renrera.phoenix.common.controller.fragment.ExitConfirmationDialog;
import com.renrera.phoenix.flashlight.R;
import com.renrera.phoenix.flashlight.controller.fragment.FlashlightFragment;
import com.renrera.phoenix.main.application.XApplication;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import ui.BackPressHandler;
import ui.BrightnessController;
import rating.RateManager;
import util.CollectionUtils;
import window.WindowEventListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends FlashlightHost implements
        FlashlightFragment.OnFlashlightFragmentListener,
        ExitConfirmationDialog.OnExitConfirmationDialogListener, AdStateListener {
    /**
     * Set to true by the first initAds call. onResume reloads ads only after this flag is set.
     */
    private final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Assigned in onCreate before setupFragments. DefaultFragment and onResume read it without a
     * null check, so it must be set before they run.
     */
    private ConsentInformation consentInformation;

    private void popBackStack(FragmentManager supportFragmentManager) {
        supportFragmentManager.popBackStack();
    }

    /**
     * This fragment casts getActivity to MainActivity, so it works only when hosted by this
     * activity.
     */
    public static class DefaultFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.activity_main, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            ((MainActivity) getActivity()).onDefaultFragmentCreated();
            // This is the second route to starting ads, alongside the consent-form callback.
            // Whichever path comes second returns at once through the adsStarted guard.
            if (((MainActivity) getActivity()).consentInformation.canRequestAds()) {
                ((MainActivity) getActivity()).initAds();
            }
        }
    }

    private void onDefaultFragmentCreated() {

    }

    /**
     * Proceed with initializing ads.
     */
    private void initAds() {
        // getAndSet returns the old value: the first call sees false and continues, and every
        // later call sees true and returns.
        if (adsStarted.getAndSet(true)) return;

        // The SDK is initialized before the first load, and this is the only place that happens;
        // onResume only calls loadAds.
        XApplication.initializeAds(this);

        loadAds();
    }

    /**
     * Logs the consent error, if any, and starts the ads once they may be requested.
     *
     * @param consentError The consent error, if any.
     */
    private void onConsentFormDismissed(@Nullable FormError consentError) {
        // A form error is only logged. canRequestAds is still checked, because earlier consent may
        // already allow ads.
        if (null != consentError) {
            Log.w(
                    "MainActivity",
                    String.format(
                            "%s: %s",
                            consentError.getErrorCode(),
                            consentError.getMessage()
                    )
            );
        }

        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    /**
     * A failed update is only logged. Ads can then start only through DefaultFragment, if
     * canRequestAds already returns true.
     */
    private static void onConsentInfoUpdateFailure(@NonNull FormError formError) {
        Log.w(
                "MainActivity",
                String.format(
                        "%s: %s",
                        formError.getErrorCode(),
                        formError.getMessage()
                )
        );
    }

    private void requestConsentInfo() {
        // Runs as the success callback of requestConsentInfoUpdate, so the consent status is up to
        // date before the form decision.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentFormDismissed);
    }

    private void setupFragments() {
        addDefaultFragment();
        addFlashlightFragment();
    }

    private void showExitDialog() {
        // The tag check stops a second exit dialog from stacking when back is pressed repeatedly.
        if (getSupportFragmentManager().findFragmentByTag("exitConfirmationFragment") != null) return;
        ExitConfirmationDialog fragment = ExitConfirmationDialog.newInstance();
        // The dialog replaces the content of root_layout and goes on the back stack, so popping it
        // restores what was there before.
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.root_layout, fragment, "exitConfirmationFragment")
                .addToBackStack("exitConfirmationFragment")
                .commit();
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onPopBackStackRequested() {
        popBackStack(getSupportFragmentManager());
    }

    protected void addDefaultFragment() {
        // The tag check skips adding again when the FragmentManager has already restored the
        // fragment, for example after the activity is recreated.
        if (getSupportFragmentManager().findFragmentByTag("defaultFragment") != null) return;
        DefaultFragment defaultFragment = new DefaultFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(
                        android.R.id.content,
                        defaultFragment,
                        "defaultFragment"
                )
                .commit();
    }

    protected void addFlashlightFragment() {
        // As with the default fragment, the tag check prevents a duplicate flashlight fragment on
        // recreation.
        if (getSupportFragmentManager().findFragmentByTag("flashlightFragment") != null) return;
        FlashlightFragment flashlightFragment = FlashlightFragment.newInstance(new FlashlightFragment.Request());
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.root_layout, flashlightFragment, "flashlightFragment")
                .commit();
    }

    @Override
    public void onExitConfirmed() {
        // Runs this class's back routing first, then the framework's default back behaviour.
        onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (null == fragments) {
            super.onBackPressed();
            return;
        }

        // Only the first visible BackPressHandler is asked. If it returns false, the loop breaks
        // and the exit dialog is shown; the same happens when no such fragment is visible.
        for (Fragment iteratedFragment : CollectionUtils.asIterable(fragments)) {
            if (null != iteratedFragment
                    && iteratedFragment.isVisible()
                    && iteratedFragment instanceof BackPressHandler
            ) {
                if (((BackPressHandler) iteratedFragment).handleBackPress()) {
                    return;
                }
                break;
            }
        }

        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The call is asynchronous: success goes to requestConsentInfo, and failure only logs.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                this::requestConsentInfo,
                MainActivity::onConsentInfoUpdateFailure
        );

        // Fragments are set up at once, whatever the consent outcome turns out to be.
        setupFragments();

        // Unlike back handling, every visible BrightnessController gets the visibility change,
        // with no early stop.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();

                        if (null == fragments) return;

                        for (Fragment iteratedFragment : CollectionUtils.asIterable(fragments)) {
                            if (null != iteratedFragment
                                    && iteratedFragment.isVisible()
                                    && iteratedFragment instanceof BrightnessController
                            ) {
                                ((BrightnessController) iteratedFragment).onSystemUiVisibilityChange(
                                        visibility
                                );
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    /**
     * Method called when the rate button is clicked
     *
     * @param view The button which was clicked
     */
    public void onRateClick(View view) {
        {
            // Logs a SELECT_CONTENT analytics event with item "rate" before asking for a rating.
            Bundle eventData = new Bundle();
            eventData.putString(FirebaseAnalytics.Param.ITEM_ID, "rate");
            eventData.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "actions");
            FirebaseAnalytics.getInstance(this).logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    eventData
            );
        }

        RateManager.getInstance().requestRating(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold. Before initAds has run, the first load is left to initAds
        // itself, so resuming does not load ads early.
        if (consentInformation.canRequestAds() && adsStarted.get()) {
            loadAds();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Method called when the share button is clicked
     *
     * @param v The button which was clicked
     */
    public void onShareClick(View v) {
        {
            Bundle eventData = new Bundle();
            eventData.putString(FirebaseAnalytics.Param.ITEM_ID, "share");
            eventData.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "actions");
            FirebaseAnalytics.getInstance(this).logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    eventData
            );
        }

        // Any exception from building or starting the share chooser is swallowed, so a share
        // failure never crashes the screen.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.invite_message) + "\nhttps://invite.example/inAppInvite"
            );
            startActivity(Intent.createChooser(shareIntent, getString(R.string.invite_title)));
        } catch (Exception e) {
            // Ignored.
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (null == fragments) return;

        // Each visible WindowEventListener is notified, not just the first.
        for (Fragment iteratedFragment : CollectionUtils.asIterable(fragments)) {
            if (null != iteratedFragment
                    && iteratedFragment.isVisible()
                    && iteratedFragment instanceof WindowEventListener
            ) {
                ((WindowEventListener) iteratedFragment).onWindowFocusChanged(hasFocus);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // The exit dialog may not be showing, in which case there is nothing to update.
        ExitConfirmationDialog exitConfirmationFragment =
                (ExitConfirmationDialog) getSupportFragmentManager().findFragmentByTag(
                        "exitConfirmationFragment"
                );

        if (null == exitConfirmationFragment) return;

        // Uses the same tag lookup as onNativeAdViewReady to find the fragment that holds the
        // native ad.
        AdaptiveBannerFragment adaptiveBannerFragment = (AdaptiveBannerFragment) getSupportFragmentManager()
                .findFragmentByTag(
                        XApplication.getNativeAdFragmentTag(getApplicationContext(), "")
                );

        if (null == adaptiveBannerFragment) return;

        // Passes the newly loaded ad to a dialog that is already open, so it can display it.
        exitConfirmationFragment.setNativeAd(adaptiveBannerFragment.getNativeAd());
    }

    @Override
    public void onBackRequested() {
        // Routes through onBackPressed, so fragment handlers and the exit dialog apply here as
        // well.
        onBackPressed();
    }

    @Override
    public void onNativeAdViewReady(TemplateView view) {
        AdaptiveBannerFragment adaptiveBannerFragment = (AdaptiveBannerFragment) getSupportFragmentManager()
                .findFragmentByTag(
                        XApplication.getNativeAdFragmentTag(getApplicationContext(), "")
                );

        // With no banner fragment there is no ad source, so the template is hidden.
        if (null == adaptiveBannerFragment) {
            view.setVisibility(View.GONE);
        } else {
            // Get the native ad
            com.google.android.gms.ads.nativead.NativeAd nativeAd = adaptiveBannerFragment.getNativeAd();

            // If no ad has loaded yet, the view keeps its current visibility and content.
            if (null == nativeAd) return;

            // Builds a default, unstyled template style before the view is shown.
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                    .build();

            view.setStyles(styles);
            view.setVisibility(View.VISIBLE);
            view.setNativeAd(nativeAd);
        }
    }
}
