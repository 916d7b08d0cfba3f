/*
 * Base activity that adds the native ad fragment and reports whether the wake lock feature is on.
 * The ad fragment is headless and looked up by tag, so restoring or calling loadAds again never
 * adds a second one.
 */
package host;

import androidx.fragment.app.FragmentActivity;

import adconfig.AdaptiveBannerRequest;
import app.ads.AdaptiveBannerFragment;
import com.renrera.phoenix.main.application.XApplication;

/**
 * The activity that hosts the flashlight screen and its native ad.
 */
public abstract class FlashlightHost extends FragmentActivity {

    /** Google's sample native ad unit; the app's own unit id is not part of this code. */
    private static final String NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    /** Whether this host lets the flashlight hold the wake lock while the light runs. */
    public boolean isFeatureEnabled() {
        // Always true here; subclasses may override it.
        return true;
    }

    /** Adds the fragment that loads the native ad, once. */
    protected void loadAds() {
        String tag = XApplication.getNativeAdFragmentTag(getApplicationContext(), "");
        // The fragment manager restores fragments after recreation, so the tag lookup finds the
        // earlier one and returns.
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) return;
        // Added with a tag but no container, so the fragment is not placed in the layout.
        getSupportFragmentManager().beginTransaction()
                .add(AdaptiveBannerFragment.newInstance(new AdaptiveBannerRequest(NATIVE_AD_UNIT_ID, true)), tag)
                .commit();
    }
}
