/*
 * Runs the flashlight screen. onCreate builds the view model and a FlashlightController that
 * shares it and is given this fragment, and onCreateView binds both into the layout. Resume binds
 * the controller to its service and loads sounds, and pause releases and unbinds; start and stop
 * add and remove a property callback on the view model. The fragment also keeps the window
 * immersive, overrides brightness in screen mode, switches the wake lock and passes back presses
 * to a visible child fragment.
 */
package com.renrera.phoenix.flashlight.controller.fragment;

import android.content.Context;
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

public class FlashlightFragment extends BaseFragment
    implements BackPressHandler, WindowEventListener, BrightnessController, FlashlightController.ControllerView {

  private FlashlightController controller;
  private FlashlightFragmentViewModel viewModel;
  private FlashlightFragmentBinding binding;

  private OnFlashlightFragmentListener listener;
  private boolean backPressHandled;

  private boolean fragmentOverlapping = false;

  /**
   * The request is kept in the arguments under the key "request", so it travels with the fragment
   * when the system recreates it from its arguments.
   */
  public static FlashlightFragment newInstance(final Request request) {
    FlashlightFragment fragment = new FlashlightFragment();
    Bundle args = new Bundle();
    args.putSerializable("request", request);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // Binds viewModel and controller, which onCreate creates; if this runs before onCreate they are bound as
    // null.
    binding = DataBindingUtil.inflate(inflater, R.layout.flashlight_fragment_main, container, false);
    binding.setViewModel(viewModel);
    binding.setHelper(controller);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    // Dropped so the host is no longer referenced after detachment; onAttach assigns it again on
    // the next attach.
    listener = null;
    super.onDetach();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // No menu item is handled here; returning false lets the activity or other fragments process
    // the selection.
    switch (item.getItemId()) {
      default:
        break;
    }

    return false;
  }

  @Override
  public void onPause() {
    // Mirrors bindToService and loadSounds in onResume; each onResume pass binds again, so every bind needs
    // this matching unbind.
    controller.release();
    controller.unbindFromService();

    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The immersive flags are set again on each resume, as they are on visibility and focus
    // changes below.
    applySystemUiFlags(getView());
    controller.bindToService();
    controller.loadSounds();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one read back in onCreate.
    outState.putBoolean("mFragmentOverlapping", fragmentOverlapping);
    // onCreate reads back only the overlap flag and builds a new view model, and every field of
    // the view model is transient, so this entry holds none of its fields.
    outState.putSerializable("viewModel", viewModel);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Added here and removed in onStop; keep the two balanced so the callback is never registered
    // twice.
    viewModel.addOnPropertyChangedCallback(propertyCallback);
  }

  @Override
  public void onStop() {
    viewModel.removeOnPropertyChangedCallback(propertyCallback);
    super.onStop();
  }

  @Override
  public void onScreenModeStopped() {
    // Nothing changes once detached or while hidden; BRIGHTNESS_OVERRIDE_NONE gives brightness
    // back to the system setting.
    if (getActivity() != null && !isHidden()) {
      WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
      layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
      getActivity().getWindow().setAttributes(layoutParams);
    }
  }

  @Override
  public void onScreenModeStarted() {
    if (getActivity() != null && !isHidden()) {
      WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
      // Full brightness while screen mode runs.
      layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
      getActivity().getWindow().setAttributes(layoutParams);
    }
  }

  @Override
  public void updateFlashlightIndicator(final boolean isOff, final boolean exclusive) {
    if (getActivity() == null) {
      return;
    }
    // The wake lock is allowed only when the light is on, the remote-config flag for this context
    // is true and the host reports the feature enabled. Because && short-circuits, isOff true
    // skips the config read. The activity must implement FlashlightHost or the cast throws.
    boolean wakeLockAllowed = !isOff && FirebaseRemoteConfig.getInstance().getBoolean(ConfigKeys.getKey(getContext()))
        && getActivity() != null && ((FlashlightHost) getActivity()).isFeatureEnabled();
    // Held only for exclusive use: for example isOff false, flag true and feature true but
    // exclusive false still gives setEnabled(false).
    WakeLockManager.getInstance().setEnabled(exclusive && wakeLockAllowed);
  }

  @Override
  public boolean handleBackPress() {
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    if (fragments != null) {
      // Only the first child that passes isVisible() and handles back presses is asked; its answer is
      // returned without trying the rest.
      for (Fragment fragment : CollectionUtils.asIterable(fragments)) {
        if (fragment != null && fragment.isVisible() && fragment instanceof BackPressHandler) {
          boolean isHandled = ((BackPressHandler) fragment).handleBackPress();
          // The overlap flags clear only when the child consumed the press and the child back stack is empty.
          if (isHandled && getChildFragmentManager().getBackStackEntryCount() == 0) {
            fragmentOverlapping = false;
            backPressHandled = false;
          }
          return isHandled;
        }
      }
    }
    // No visible child took the press, so the caller is left to handle it.
    return false;
  }

  @Override
  public void onSystemUiVisibilityChange(final int visibility) {
    applySystemUiFlags(getView());
  }

  @Override
  public void onWindowFocusChanged(final boolean hasFocus) {
    if (hasFocus) {
      applySystemUiFlags(getView());
    }
  }

  /**
   * Hides the status and navigation bars and lays content out behind them; IMMERSIVE_STICKY lets a
   * swipe show the bars briefly without clearing these flags. The null check covers getView()
   * being null before onCreateView and after onDestroyView.
   */
  private void applySystemUiFlags(final View view) {
    if (view != null) {
      view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_FULLSCREEN
          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
  }

  private final Observable.OnPropertyChangedCallback propertyCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
        }
      };

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // The listener is the activity if it implements the interface, otherwise the parent fragment;
    // a host that implements neither makes attachment fail with ClassCastException.
    if (context instanceof OnFlashlightFragmentListener) {
      listener = (OnFlashlightFragmentListener) context;
    } else {
      Fragment parentFragment = getParentFragment();
      if (parentFragment instanceof OnFlashlightFragmentListener) {
        listener = (OnFlashlightFragmentListener) parentFragment;
      } else {
        throw new ClassCastException("Parent of " + FlashlightFragment.class.toString()
            + " must implement " + OnFlashlightFragmentListener.class.toString());
      }
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required for onOptionsItemSelected to be called for this fragment.
    setHasOptionsMenu(true);

    // Must exist before onCreateView binds it; the controller below gets this same instance, so
    // layout and controller share one state.
    viewModel = new FlashlightFragmentViewModel(getContext());

    if (savedInstanceState != null) {
      // Only this flag is restored; the "viewModel" entry written on save is not read back.
      fragmentOverlapping = savedInstanceState.getBoolean("mFragmentOverlapping");
    }

    controller = new FlashlightController(getContext(), viewModel, this);
  }

  public static class Request implements Serializable {}

  /** Implemented by the host (activity or parent fragment) of this fragment. */
  public interface OnFlashlightFragmentListener {}
}
