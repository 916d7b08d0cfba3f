/*
 * Loads one native ad through AdLoader, keeps it fresh, and exposes it through getNativeAd. It
 * reports each state change to an AdStateListener taken from the host activity or parent fragment.
 * onCreate reads the serialized request and starts the first load. onResume re-reads the request,
 * records the orientation, schedules the hourly refresh relative to the last load, and retries if
 * needed. onPause cancels every pending handler task and sets paused, which makes loadAd return
 * without loading. AdManager events re-read the ad unit and enabled flag from the stored request.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import events.Event;
import events.EventListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import adconfig.AdManager;
import adconfig.AdaptiveBannerRequest;

public class AdaptiveBannerFragment extends Fragment implements EventListener {
    /**
     * Age at which a loaded ad is replaced. It is used both right after a successful load and by
     * scheduleRefresh on resume.
     */
    private static final long ONE_HOUR_MILLIS = 3600000L;
    /**
     * Base retry delay. The n-th unpaused failure since the last success waits n times this, so
     * the third waits 180000 ms.
     */
    private static final long LATENCY_MILLIS = 60L * 1000L;

    private String adUnitId;
    private boolean loadEnabled;
    private NativeAd nativeAd;
    protected boolean paused;
    private AdStateListener listener;

    private final Handler handler = new Handler();
    /**
     * Retry multiplier. It starts at 1, rises by one on each failure while not paused, and returns
     * to 1 after a successful load.
     */
    private int retryCount = 1;
    /**
     * Set once loader.loadAd is issued and cleared by the load, failure, click and open callbacks.
     * While it is set, retryLoad starts no second load unless the orientation changed.
     */
    private boolean loading;
    /**
     * Wall-clock time of the last successful load, from which scheduleRefresh computes the
     * remaining delay.
     */
    private long lastLoadTime;
    private AdaptiveBannerRequest request;
    private int orientation;
    /**
     * Orientation at the previous resume. A difference makes retryLoad reload even while an ad is
     * held.
     */
    private int previousOrientation;
    private int errorCode = -1;

    private void destroyNativeAd() {
        if (nativeAd == null) return;
        nativeAd.destroy();
        nativeAd = null;
    }

    private void applyRequest(AdaptiveBannerRequest request) {
        adUnitId = request.getAdUnitId();
        loadEnabled = request.isEnabled();
    }

    private final Runnable retryRunnable = this::retryLoad;
    private final Runnable refreshRunnable = this::refreshAd;

    private boolean hasNativeAd() {return nativeAd != null;}

    private boolean orientationChanged() {return orientation != previousOrientation;}

    private void loadAd() {

        // The held ad is destroyed before the enabled and paused checks, so a skipped load still
        // leaves the fragment without an ad.
        destroyNativeAd();

        if (!loadEnabled || paused) {
            loading = false;
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(requireContext(), adUnitId);

        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {

                loading = false;
                // Any ad still held at this point is released before the new one replaces it.
                destroyNativeAd();

                // When getActivity() is null or destroyed, the arriving ad is disposed of and not stored.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    ad.destroy();
                    return;
                }
                nativeAd = ad;
                // A success resets the backoff and posts the next reload one hour later.
                retryCount = 1;
                lastLoadTime = System.currentTimeMillis();
                handler.postDelayed(refreshRunnable, ONE_HOUR_MILLIS);
                if (listener != null) listener.onAdLoaded();
            }
        };
        AdLoader loader = builder.forNativeAd(loadedListener)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // A click drops the ad without scheduling a reload. The next resume finds
                        // no ad and nothing loading, so retryLoad loads again.
                        destroyNativeAd();
                        loading = false;
                        if (listener != null) listener.onAdClicked();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        nativeAd = null;
                        loading = false;
                        errorCode = error.getCode();
                        // Network, internal and no-fill errors post a retry. Any other code posts
                        // nothing but still raises retryCount. While paused, neither happens.
                        if (!paused) {
                            if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR || errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                                handler.postDelayed(retryRunnable, retryCount * LATENCY_MILLIS);
                            } else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {handler.postDelayed(retryRunnable, retryCount * LATENCY_MILLIS);}
                            ++retryCount;
                        }
                        if (AdaptiveBannerFragment.this.listener != null) listener.onAdFailed();
                    }

                    @Override
                    public void onAdOpened() {
                        // All pending retry and refresh work is cancelled, so nothing reloads
                        // until onResume reschedules it.
                        handler.removeCallbacksAndMessages(null);
                        destroyNativeAd();
                        loading = false;
                        if (listener != null) listener.onAdOpened();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        loader.loadAd(new AdRequest.Builder().build());
        loading = true;
    }

    /**
     * Passes the request through the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static AdaptiveBannerFragment newInstance(AdaptiveBannerRequest request) {
        AdaptiveBannerFragment fragment = new AdaptiveBannerFragment();
        Bundle args = new Bundle();
        // The request is stored under "request", the same key onCreate reads back.
        args.putSerializable("request", request);
        fragment.setArguments(args);
        return fragment;
    }
    private void refreshAd() {loadAd();}

    private void reapplyRequest() {applyRequest(request);}

    /**
     * Reloads when the device rotated since the previous resume, or when no ad is held and no load
     * is in flight. Otherwise the current ad is kept.
     */
    private void retryLoad() {
        if (orientationChanged())
            loadAd();
        else if (nativeAd == null && !loading)
            loadAd();
    }

    /**
     * Waits only for the rest of the hour since the last load. For example, an ad loaded 50
     * minutes ago refreshes in 10 minutes. A refresh already overdue gives a negative delay, which
     * Handler treats as zero.
     */
    private void scheduleRefresh() {
        if (hasNativeAd()) {
            long current = System.currentTimeMillis();
            handler.postDelayed(refreshRunnable, (lastLoadTime + ONE_HOUR_MILLIS) - current);
        }
    }

    /**
     * Moves the current value into previousOrientation before reading the new one, so each call
     * compares against the last resume.
     */
    private void updateOrientation() {
        previousOrientation = orientation;
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDetach() {
        destroyNativeAd();
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        unregisterListener();
        // Cancels pending retry and refresh work. onResume reschedules both.
        handler.removeCallbacksAndMessages(null);

        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // paused is cleared before loading because loadAd returns early while it is set.
        super.onResume();
        paused = false;

        registerListener();
        // The request is re-read before retryLoad, so any load uses the current ad unit and
        // enabled flag.
        reapplyRequest();
        updateOrientation();
        scheduleRefresh();
        retryLoad();
    }

    @Override
    public void onEvent(Event id, Object data) {reapplyRequest();}

    /**
     * Null until an ad loads, and again after a click, open, failure or detach.
     */
    public NativeAd getNativeAd() {return nativeAd;}

    public void registerListener() {AdManager.getInstance().addListener(this);}

    public void unregisterListener() {AdManager.getInstance().removeListener(this);}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If neither the activity nor the parent fragment implements AdStateListener, listener
        // stays null and every callback is skipped.
        if (context instanceof AdStateListener)listener = (AdStateListener) context;
        else {
            Fragment parent = getParentFragment();
            if (parent instanceof AdStateListener) listener = (AdStateListener) parent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, adUnitId stays null and loadEnabled false, so loadAd returns without
        // loading.
        if (getArguments() != null) {
            request = (AdaptiveBannerRequest) getArguments().getSerializable("request");
            if (request == null) throw new RuntimeException("IAdaptiveBannerRequest is null");
            applyRequest(request);
        }
        // Both fields start equal, so the first resume reloads only if the device rotated in
        // between.
        previousOrientation = orientation = getResources().getConfiguration().orientation;
        loadAd();
    }
}
