/*
 * Cycles the light through random bright colors. start posts a runnable that picks a new color,
 * passes the old and new color with the 5000 ms interval to each listener, and reposts itself;
 * stop and release cancel it.
 */
package com.renrera.phoenix.flashlight.model.entity.behavior;

import android.graphics.Color;
import android.os.Handler;

import java.util.Random;

import light.BehaviorListener;

public class RandomColorBehavior extends BaseBehavior {

  //region Attributes

  private int currentColor;
  private int previousColor = -1;

  private final int intervalMs;
  private final float[] hsvBuffer;
  private final Handler handler;
  private final Runnable colorCycleRunnable;

  //endregion

  //region Constructor

  public RandomColorBehavior() {
    super();
    intervalMs = 5000;
    hsvBuffer = new float[3];
    // Bound to the Looper of the constructing thread, so the behavior must be built on a thread
    // that has one, such as the main thread.
    handler = new Handler();

    colorCycleRunnable = new Runnable() {
      @Override
      public void run() {
        // On the first run the previous color is the one chosen in the constructor.
        previousColor = currentColor;
        currentColor = generateRandomColor();
        for (BehaviorListener listener : listeners) {
          listener.onColorChange(previousColor, currentColor, intervalMs);
        }
        handler.postDelayed(this, intervalMs);
      }
    };
    currentColor = generateRandomColor();
  }

  //endregion

  //region New methods

  private int generateRandomColor() {
    Random random = new Random();

    // Hue runs 0 to 359 degrees, saturation 0.01 to 1.00 and value 0.91 to 1.00; draws of 120, 49
    // and 4 give green at 0.50 saturation and 0.95 value.
    float hue = random.nextInt(360);
    float saturation = (random.nextInt(100) + 1) / 100f;
    float value = (random.nextInt(10) + 91) / 100f;

    hsvBuffer[0] = hue;
    hsvBuffer[1] = saturation;
    hsvBuffer[2] = value;

    return Color.HSVToColor(hsvBuffer);
  }

  //endregion

  //region Behavior interface

  @Override
  public void start() {
    handler.post(colorCycleRunnable);

    for (BehaviorListener listener : listeners) {
      listener.onTurnOn(true, false, 0);
    }
  }

  @Override
  public void resume() {
    super.resume();
    handler.post(colorCycleRunnable);
  }

  @Override
  public void stop() {
    // Clearing all messages cancels the pending color change before listeners hear the turn-off.
    handler.removeCallbacksAndMessages(null);

    for (BehaviorListener listener : listeners) {
      listener.onTurnOff(true, false, 0);
    }
  }

  @Override
  public void release() {
    super.release();
    handler.removeCallbacksAndMessages(null);
  }

  //endregion
}
