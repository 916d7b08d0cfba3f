/*
 * Shows an anchored adaptive banner, sized to the screen width, inside the banner_container of its
 * layout. onCreate reads the serialized request. onCreateView builds a hidden AdView, adds it to
 * the container and loads it, and the listener makes it visible once an ad arrives. onPause and
 * onResume pause and resume the AdView and drop or restore AdManager registration, and onDestroy
 * releases the view. A disabled request creates no AdView and loads nothing.
 */
package app.ads;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import events.Event;
import events.EventListener;

import java.util.Objects;

import adconfig.AdManager;
import adconfig.BannerRequest;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.renrera.phoenix.flashlight.R;

public class BannerFragment extends Fragment implements EventListener {
	private BannerRequest request;
	private String adUnitId;
	private boolean loadEnabled;

	private FrameLayout container;
	private AdView adView;

	/**
	 * Converts the display width from pixels to dp, for example 1080 px at density 3.0 gives 360
	 * dp. It then asks for the anchored adaptive size for that width in the current orientation.
	 */
	private AdSize createAdSize() {
		Display display = requireActivity().getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		int widthDp = (int)(widthPixels / density);

		// Ad size for the screen width in dp.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Objects.requireNonNull(getContext()).getApplicationContext(), widthDp);
	}

	private void applyRequest(BannerRequest request) {
		adUnitId = request.getAdUnitId();
		loadEnabled = request.isEnabled();
	}

	private void setupAdView(View root) {
		// When disabled, adView stays null, and onPause, onResume and onDestroy check for that.
		if (!loadEnabled) return;

		adView = new AdView(requireContext().getApplicationContext());
		adView.setAdUnitId(adUnitId);
		// Kept GONE, so it takes no space in the container until an ad has loaded.
		adView.setVisibility(View.GONE);

		AdSize adSize = createAdSize();
		adView.setAdSize(adSize);

		container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	public static BannerFragment newInstance(BannerRequest request) {
		BannerFragment fragment = new BannerFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("request", request);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_banner, parent, false);
		container = view.findViewById(R.id.banner_container);
		setupAdView(view);
		// Runs after setupAdView. Both read the same enabled flag, so adView exists whenever the
		// load goes ahead.
		loadAd();
		return view;
	}

	@Override
	public void onDestroy() {
		// The container is cleared only when an AdView was created, since only then was anything
		// added to it.
		if (adView != null) {
			adView.removeAllViews();
			adView.setAdListener(null);
			adView.destroy();
			adView = null;
			container.removeAllViews();
		}
		super.onDestroy();
	}


	@Override
	public void onPause() {
		unregisterListener();
		if (adView != null) adView.pause();

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerListener();

		if (adView != null) adView.resume();
	}

	protected void loadAd() {
		// When called from onCreateView, adView is non-null whenever this check passes.
		if (!loadEnabled) return;
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void registerListener() {AdManager.getInstance().addListener(this);}

	public void unregisterListener() {AdManager.getInstance().removeListener(this);}

	/**
	 * Events are ignored. The request is read only once, in onCreate.
	 */
	@Override
	public void onEvent(Event id, Object data) {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, loadEnabled stays false and the fragment shows nothing.
		if (getArguments() != null) {
			request = (BannerRequest) getArguments().getSerializable("request");
			if (request == null) throw new RuntimeException("BannerRequest is null");
			applyRequest(request);
		}
	}
}
