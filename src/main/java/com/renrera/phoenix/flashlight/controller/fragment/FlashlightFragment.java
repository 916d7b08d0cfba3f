package com.renrera.phoenix.flashlight.controller.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.renrera.phoenix.common.controller.fragment.BaseFragment;
import com.renrera.phoenix.flashlight.R;
import com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.binding.FlashlightFragmentBinding;
import config.ConfigKeys;
import app.flashlight.FlashlightController;
import host.FlashlightHost;
import power.WakeLockManager;
import ui.BackPressHandler;
import ui.BrightnessController;
import util.CollectionUtils;
import window.WindowEventListener;

import java.io.Serializable;
import java.util.List;

/**
 * Screen of the flashlight module: wires the view model and controller into the layout and drives
 * window brightness and the wake lock. Its host must implement OnFlashlightFragmentListener.
 */
public class FlashlightFragment extends BaseFragment
    implements BackPressHandler, WindowEventListener, BrightnessController, FlashlightController.ControllerView {

  private FlashlightController controller;
  private FlashlightFragmentViewModel viewModel;
  private FlashlightFragmentBinding binding;

  private OnFlashlightFragmentListener listener;
  private boolean backPressHandled;

  private boolean fragmentOverlapping = false;

  /**
   * The request goes into the arguments under "request"; Request carries no fields.
   */
  public static FlashlightFragment newInstance(final Request request) {
    FlashlightFragment fragment = new FlashlightFragment();
    Bundle args = new Bundle();
    args.putSerializable("request", request);
    fragment.F1(args);
    return fragment;
  }

  @Override
  public View B0(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // Binds viewModel and controller, which x0 creates; if this runs before x0 they are bound as
    // null.
    binding = DataBindingUtil.inflate(inflater, R.layout.flashlight_fragment_main, container, false);
    binding.setViewModel(viewModel);
    binding.setController(controller);
    return binding.getRoot();
  }

  @Override
  public void C0() {
    super.C0();
  }

  @Override
  public void E0() {
    super.E0();
  }

  @Override
  public void F0() {
    // Drops the host reference so it is not kept after this point.
    listener = null;
    super.F0();
  }

  @Override
  public boolean L0(final MenuItem item) {
    switch (item.getItemId()) {
      default:
        break;
    }

    return false;
  }

  @Override
  public void N0() {
    // Mirrors bindToService and loadSounds in S0; each S0 pass binds again, so every bind needs
    // this matching unbind.
    controller.release();
    controller.unbindFromService();

    super.N0();
  }

  @Override
  public void S0() {
    super.S0();
    applySystemUiFlags(b0());
    controller.bindToService();
    controller.loadSounds();
  }

  @Override
  public void T0(final Bundle outState) {
    super.T0(outState);
    // The key must match the one read back in x0.
    outState.putBoolean("mFragmentOverlapping", fragmentOverlapping);
    outState.putSerializable("viewModel", viewModel);
  }

  @Override
  public void U0() {
    super.U0();
    // Added here and removed in V0; keep the two balanced so the callback is never registered
    // twice.
    viewModel.addOnPropertyChangedCallback(propertyCallback);
  }

  @Override
  public void V0() {
    viewModel.removeOnPropertyChangedCallback(propertyCallback);
    super.V0();
  }

  @Override
  public void onScreenModeStopped() {
    if (r() != null && !c0) {
      WindowManager.LayoutParams layoutParams = r().getWindow().getAttributes();
      // A negative screenBrightness hands control back to the user's brightness setting.
      layoutParams.screenBrightness = -1.0f;
      r().getWindow().setAttributes(layoutParams);
    }
  }

  @Override
  public void onScreenModeStarted() {
    if (r() != null && !c0) {
      WindowManager.LayoutParams layoutParams = r().getWindow().getAttributes();
      // 1.0f forces full brightness while screen mode runs.
      layoutParams.screenBrightness = 1.0f;
      r().getWindow().setAttributes(layoutParams);
    }
  }

  @Override
  public void updateFlashlightIndicator(final boolean on, final boolean exclusive) {
    if (r() == null) {
      return;
    }
    // The wake lock is held only while the light is on, the mode is exclusive, the remote config
    // flag is true and the host enables the feature. The host must implement FlashlightHost or the
    // cast throws.
    boolean playRun = on && FirebaseRemoteConfig.getInstance().getBoolean(ConfigKeys.getKey(z()))
        && r() != null && ((FlashlightHost) r()).isFeatureEnabled();
    WakeLockManager.getInstance().setEnabled(exclusive && playRun);
  }

  @Override
  public boolean handleBackPress() {
    List<Fragment> fragments = y().s0();
    if (fragments != null) {
      // Only the first child that passes p0() and handles back presses is asked; its answer is
      // returned without trying the rest.
      for (Fragment fragment : CollectionUtils.asIterable(fragments)) {
        if (fragment != null && fragment.p0() && fragment instanceof BackPressHandler) {
          boolean isHandled = ((BackPressHandler) fragment).handleBackPress();
          // The overlap flags clear only when the child consumed the press and m0() is zero.
          if (isHandled && y().m0() == 0) {
            fragmentOverlapping = false;
            backPressHandled = false;
          }
          return isHandled;
        }
      }
    }
    return false;
  }

  @Override
  public void onSystemUiVisibilityChange(final int visibility) {
    applySystemUiFlags(b0());
  }

  @Override
  public void onWindowFocusChanged(final boolean hasFocus) {
    if (hasFocus) {
      applySystemUiFlags(b0());
    }
  }

  private void applySystemUiFlags(final View view) {
  }

  private final Observable.OnPropertyChangedCallback propertyCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
          boolean hidden = c0;
        }
      };

  @Override
  public void u0(final Context context) {
    super.u0(context);
    // The context is tried first, then the parent fragment; if neither implements the listener,
    // attaching fails with ClassCastException.
    if (context instanceof OnFlashlightFragmentListener) {
      listener = (OnFlashlightFragmentListener) context;
    } else {
      Fragment parentFragment = L();
      if (parentFragment instanceof OnFlashlightFragmentListener) {
        listener = (OnFlashlightFragmentListener) parentFragment;
      } else {
        throw new ClassCastException("Parent of " + FlashlightFragment.class.toString()
            + " must implement " + OnFlashlightFragmentListener.class.toString());
      }
    }
  }

  @Override
  public void x0(final Bundle savedInstanceState) {
    super.x0(savedInstanceState);
    H1(true);

    // A fresh view model is built on every creation; only the overlap flag is read from the saved
    // state.
    viewModel = new FlashlightFragmentViewModel(z());

    if (savedInstanceState != null) {
      fragmentOverlapping = savedInstanceState.getBoolean("mFragmentOverlapping");
    }

    controller = new FlashlightController(z(), viewModel, this);
    boolean supportFlash = z().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
  }

  public static class Request implements Serializable {}

  /** Implemented by the host (activity or parent fragment) of this fragment. */
  public interface OnFlashlightFragmentListener {}
}
