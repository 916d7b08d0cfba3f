/*
 * Holds the observable state the flashlight layout binds to. Active modes are not stored as flags
 * but read from the runtime types of the current flashlight and screen behaviors, and the button
 * colors, shadow color and keep-screen-on value are derived from them on each read. Each setter
 * stores one field and then notifies several property ids, so every derived getter bound in the
 * layout refreshes. All fields are transient, so serializing an instance keeps none of them.
 */
package com.renrera.phoenix.flashlight.controller.view_model;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.ToneGenerator;

import androidx.databinding.BaseObservable;

import com.renrera.phoenix.flashlight.R;
import com.renrera.phoenix.flashlight.model.entity.behavior.RandomColorBehavior;
import com.renrera.phoenix.flashlight.model.entity.behavior.SosBehavior;
import com.renrera.phoenix.flashlight.model.entity.behavior.StroboBehavior;

import java.io.Serializable;

import audio.AudioPreferences;
import light.FadeBehavior;
import light.FlashlightBehavior;
import light.ScreenBehavior;
import light.ScreenFlashBehavior;
import settings.AppPreferences;

public class FlashlightFragmentViewModel extends BaseObservable implements Serializable {

  /**
   * Used by the color getters to resolve color resources; they throw if it is null.
   */
  private transient Context context;

  private transient FlashlightBehavior flashlightBehavior;
  private transient ScreenBehavior screenBehavior;

  private transient boolean flashlightOn;
  private transient int screenColor;
  private transient int flashlightButtonColor;

  private transient ObjectAnimator colorFade;
  private transient ObjectAnimator flashlightColorFade;

  private transient ToneGenerator toneGenerator;

  public FlashlightFragmentViewModel(final Context context) {
    this.context = context;
    flashlightOn = false;
    screenColor = 0;
  }

  public ObjectAnimator getColorFade() {
    return colorFade;
  }

  public int getFadeButtonColor() {
    // Fade mode means the screen behavior is a FadeBehavior; any other behavior, or none, gives
    // the off color.
    return context.getColor(isFadeOn() ? R.color.turned_on_button : R.color.turned_off_button);
  }

  public FlashlightBehavior getFlashlightBehavior() {
    return flashlightBehavior;
  }

  public int getFlashlightButtonColor() {
    // In random color mode the color passed to setFlashlightButtonColor is shown as is; otherwise
    // flashlightOn picks the resource, so a strobe running while flashlightOn is false shows the
    // off color.
    return isSimpleFlashlightOn()
        ? flashlightButtonColor
        : context.getColor(
        isFlashlightOn() ? R.color.turned_on_button : R.color.turned_off_button);
  }

  public ObjectAnimator getFlashlightColorFade() {
    return flashlightColorFade;
  }

  public int getPanelShadowColor() {
    // Black unless fade mode is active, in which case the panel shadow follows screenColor.
    return !isFadeOn() ? Color.BLACK : screenColor;
  }

  public ScreenBehavior getScreenBehavior() {
    return screenBehavior;
  }

  public int getScreenButtonColor() {
    return context.getColor(
        isScreenOn() ? R.color.turned_on_button : R.color.turned_off_button);
  }

  public int getScreenColor() {
    return screenColor;
  }

  public ToneGenerator getToneGenerator() {
    return toneGenerator;
  }

  public boolean isAudioEnabled() {
    return AudioPreferences.getInstance().isAudioEnabled();
  }

  public boolean isFadeOn() {
    return screenBehavior instanceof FadeBehavior;
  }

  public boolean isFlashlightOn() {
    return flashlightOn;
  }

  public boolean isKeepScreenOn() {
    // Combines every mode check; any single active mode is enough to return true.
    return isFlashlightOn() || isFadeOn() || isScreenOn() || isStroboOn() || isSosOn();
  }

  public boolean isScreenOn() {
    return screenBehavior instanceof ScreenFlashBehavior;
  }

  public boolean isSimpleFlashlightOn() {
    return flashlightBehavior instanceof RandomColorBehavior;
  }

  public boolean isSosOn() {
    return flashlightBehavior instanceof SosBehavior;
  }

  public boolean isStayOnAfterExit() {
    return AppPreferences.getInstance().isStayOnAfterExit();
  }

  public boolean isStroboOn() {
    return flashlightBehavior instanceof StroboBehavior;
  }

  public boolean isTurnOnAtStartup() {
    return AppPreferences.getInstance().isTurnOnAtStartup();
  }

  /**
   * Audio and the two startup preferences live in shared singletons with no setter here, so
   * callers change them there and then call these methods to refresh the bound views.
   */
  public void notifyAudioEnabled() {
    notifyPropertyChanged(1);
  }

  public void notifyStayOnAfterExit() {
    notifyPropertyChanged(14);
  }

  public void notifyTurnOnAtStartup() {
    notifyPropertyChanged(16);
  }

  /**
   * The animator and tone generator setters only store references and notify nothing, since no
   * getter derives a value from them.
   */
  public void setColorFade(final ObjectAnimator colorFade) {
    this.colorFade = colorFade;
  }

  public void setFlashlightBehavior(final FlashlightBehavior flashlightBehavior) {
    // A new behavior changes several derived getters at once, so each dependent property id is
    // notified; a new getter that depends on the behavior needs its id added to this list.
    this.flashlightBehavior = flashlightBehavior;
    notifyPropertyChanged(15);
    notifyPropertyChanged(13);
    notifyPropertyChanged(12);
    notifyPropertyChanged(6);
    notifyPropertyChanged(4);
  }

  public void setFlashlightButtonColor(final int flashlightButtonColor) {
    this.flashlightButtonColor = flashlightButtonColor;
    notifyPropertyChanged(4);
  }

  public void setFlashlightColorFade(final ObjectAnimator flashlightColorFade) {
    this.flashlightColorFade = flashlightColorFade;
  }

  public void setFlashlightOn(final boolean flashlightOn) {
    this.flashlightOn = flashlightOn;
    notifyPropertyChanged(5);
    notifyPropertyChanged(6);
    notifyPropertyChanged(4);
    notifyPropertyChanged(9);
    notifyPropertyChanged(2);
  }

  public void setScreenBehavior(final ScreenBehavior screenBehavior) {
    this.screenBehavior = screenBehavior;
    notifyPropertyChanged(3);
    notifyPropertyChanged(6);
    notifyPropertyChanged(11);
    notifyPropertyChanged(2);
    notifyPropertyChanged(9);
    notifyPropertyChanged(7);
  }

  public void setScreenColor(final int screenColor) {
    this.screenColor = screenColor;
    notifyPropertyChanged(10);
    notifyPropertyChanged(4);
    notifyPropertyChanged(9);
    notifyPropertyChanged(2);
    notifyPropertyChanged(7);
  }

  public void setToneGenerator(final ToneGenerator toneGenerator) {
    this.toneGenerator = toneGenerator;
  }
}
