/*
 * Preloads one interstitial ad and shows it when shouldShowAd passes both a hit count gate and a
 * time gate. Each canShowAfter call counts a hit in shared preferences. The ad is shown only after
 * more than hitThreshold hits and once more than the chosen interval has passed since
 * lastSeenAdMillis. Showing resets the counter and stamps the time. loadAd allows at most one held
 * ad or in-flight load, and retries network, internal and no-fill failures through a Handler that
 * onPause clears. onResume and AdManager events re-read the request.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import events.Event;
import events.EventListener;

import adconfig.AdManager;
import adconfig.InterstitialRequest;

import prefs.Prefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialFragment extends Fragment implements EventListener {
    /**
     * Network and internal errors always wait this long. No-fill waits retryCount times this.
     */
    private static final long LATENCY_MILLIS = 20000L;

    private InterstitialAd interstitialAd;
    /**
     * True from onAdShowedFullScreenContent until dismissal. While it is set, hits are not counted
     * and canShowAfter refuses.
     */
    private boolean adShowing;
    /**
     * Starts at 0, so the first applyRequest with any non-zero threshold rewrites the stored
     * counter.
     */
    private int hitThreshold;
    private int primaryInterval;
    private boolean loading;
    private String adUnitId;
    protected boolean paused;
    private int secondaryInterval;
    private boolean enabled;
    private boolean useSecondaryInterval;
    private InterstitialRequest request;

    private int orientation;
    private int previousOrientation;
    private int errorCode = -1;
    private final Handler handler = new Handler();
    private int retryCount = 1;
    /**
     * Reruns loadAd, which repeats its own enabled, paused and in-flight checks.
     */
    private final Runnable retryRunnable = this::loadAd;

    private void applyRequest(InterstitialRequest request) {
        adUnitId = request.getAdUnitId();
        useSecondaryInterval = request.useSecondaryInterval();
        primaryInterval = request.getPrimaryInterval();
        secondaryInterval = request.getSecondaryInterval();
        enabled = request.isEnabled();


        // Only a changed threshold rewrites the counter, to threshold minus one. For example,
        // threshold 5 stores 4. The next hit makes 5, which is not above 5. The hit after makes 6
        // and passes.
        if (hitThreshold != request.getHitThreshold()) {
            hitThreshold = request.getHitThreshold();
            SharedPreferences preferences = Prefs.get(getContext());
            preferences.edit().putInt("hitCounter", hitThreshold - 1).apply();
        }
    }

    public static InterstitialFragment newInstance(InterstitialRequest request) {
        InterstitialFragment fragment = new InterstitialFragment();
        Bundle args = new Bundle();
        args.putSerializable("request", request);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With the stamp at 0, the elapsed time becomes the full current epoch millis, so the next
     * interval check passes.
     */
    public static void resetLastSeenTime(Context context) {
        SharedPreferences preferences = Prefs.get(context);
        preferences.edit().putLong("lastSeenAdMillis", 0).apply();
    }

    private void updateOrientation() {
        previousOrientation = orientation;
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDetach() {
        // The full-screen callback is unhooked before the ad reference is dropped.
        if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(null);
        interstitialAd = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        unregisterListener();
        // Pending retries are dropped. onResume starts a load again.
        handler.removeCallbacksAndMessages(null);

        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        registerListener();
        applyRequest(request);
        // Orientation is updated before loadAd, so loadAd can ignore a loading flag left over from
        // before a rotation.
        updateOrientation();
        loadAd();
    }

    @Override
    public void onEvent(Event id, Object data) {refreshRequest();}

    public void incrementHitCounter() {
        // Hits made while an ad is on screen are not counted.
        if (adShowing) return;

        SharedPreferences preferences = Prefs.get(getContext());
        // A missing counter reads as hitThreshold. The first stored hit is then hitThreshold + 1
        // and already passes the count check.
        int hits = preferences.getInt("hitCounter", hitThreshold) + 1;
        preferences.edit().putInt("hitCounter", hits).apply();
    }

    public void refreshRequest() {applyRequest(request);}

    protected void loadAd() {
        if (!enabled || paused) return;
        // After a rotation, this clears loading on every call until the next resume, letting a new
        // load start even if one was pending.
        if (orientation != previousOrientation) loading = false;

        // Apart from that case, at most one held ad or one in-flight load exists at a time.
        if (interstitialAd != null || loading) return;

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                requireContext(),
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                        errorCode = error.getCode();
                        loading = false;
                        // Only while not paused is a retry posted and retryCount raised.
                        // retryCount counts every such failure since the last success, so the
                        // third no-fill in a row waits 60 s. Other codes are not retried.
                        if (!paused) {
                            if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR || errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR)
                                handler.postDelayed(retryRunnable, LATENCY_MILLIS);
                            else if (errorCode == AdRequest.ERROR_CODE_NO_FILL)
                                handler.postDelayed(retryRunnable, retryCount * LATENCY_MILLIS);
                            ++retryCount;
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // A success resets the no-fill backoff.
                        retryCount = 1;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                adShowing = false;
                                // loading stays true from the load, through onAdLoaded, until
                                // here. So no new load starts while an ad is held or on screen.
                                loading = false;
                            }

                            // The ad that failed is dropped and loading cleared, so loadAd fetches
                            // a fresh one.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                loading = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An interstitial ad can be shown only once, so the reference is
                                // dropped at once. Zeroing the counter and stamping the time
                                // restart both gates.
                                interstitialAd = null;
                                SharedPreferences preferences = Prefs.get(InterstitialFragment.this.getContext());
                                preferences.edit().putInt("hitCounter", 0).apply();
                                preferences.edit().putLong("lastSeenAdMillis", System.currentTimeMillis()).apply();
                                adShowing = true;
                            }
                        });
                    }
                });
        // Set after the call. It is cleared by the failure callbacks or by
        // onAdDismissedFullScreenContent, and ignored after a rotation.
        loading = true;
    }

    public boolean shouldShowAd() {
        // The request's flag chooses which interval, in milliseconds, gates the show.
        if (useSecondaryInterval) return canShowAfter(secondaryInterval);
        else return canShowAfter(primaryInterval);
    }

    /**
     * The hit is counted before any check, so calls that show nothing still advance the counter,
     * except while showing or paused. After that, the count, a loaded ad and the elapsed time must
     * all pass. For example, with threshold 3 and counter 3, this call makes 4 and goes on to the
     * time check.
     */
    public boolean canShowAfter(long interval) {
        if (adShowing || paused) return false;
        incrementHitCounter();
        SharedPreferences preferences = Prefs.get(getContext());
        if (preferences.getInt("hitCounter", hitThreshold) <= hitThreshold) return false;
        if (interstitialAd == null) return false;
        long lastSeenAdTimeStamp = preferences.getLong("lastSeenAdMillis", 0);
        long now = System.currentTimeMillis();
        if ((now - lastSeenAdTimeStamp) > interval) {
            interstitialAd.show(requireActivity());
            return true;
        }
        return false;
    }

    public void registerListener() {AdManager.getInstance().addListener(this);}

    public void unregisterListener() {AdManager.getInstance().removeListener(this);}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is looked up but not used.
        getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the held ad and fields persist across
        // rotation, and onCreate does not run again then.
        setRetainInstance(true);
        // Each fresh creation clears the last-seen time, so the time gate does not hold back the
        // first ad.
        resetLastSeenTime(getContext());

        if (getArguments() != null) {
            request = (InterstitialRequest) getArguments().getSerializable("request");
            if (request == null) throw new RuntimeException("IInterstitialAdsRequest is null");
            applyRequest(request);
        }
        // Records the current orientation so the first onResume compares against it rather than the
        // initial 0.
        updateOrientation();
    }
}
