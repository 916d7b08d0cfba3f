/*
 * Strobes the light by switching listeners on and off from a self-reposting runnable until stop
 * cancels it.
 */
package com.renrera.phoenix.flashlight.model.entity.behavior;

import android.os.Handler;

import light.BehaviorListener;

public class StroboBehavior extends BaseBehavior {

  private Handler handler;
  private int frequency;
  private boolean lightOn;

  public StroboBehavior() {
    // At 6, each step waits 1000 / 6 = 166 ms by integer division, so one full on-off flash takes
    // about 332 ms.
    frequency = 6;
    lightOn = false;
  }

  @Override
  public void start() {
    // The handler is created only here, so stop relies on start having run first.
    handler = new Handler();

    Runnable toggleRunnable = new Runnable() {

      @Override
      public void run() {
        // Turn on/off flashlight light
        if (lightOn) {
          for (BehaviorListener listener : listeners) {
            listener.onTurnOff(false, false, 0);
          }
        } else {
          for (BehaviorListener listener : listeners) {
            listener.onTurnOn(false, false, 0);
          }
        }
        // stop does not reset this flag, so a restart that follows an odd number of toggles begins
        // with a turn-off.
        lightOn =! lightOn;

        // Start next flash
        handler.postDelayed(this, 1000 / frequency);
      }
    };

    handler.post(toggleRunnable);
  }

  @Override
  public void stop() {
    handler.removeCallbacksAndMessages(null);

    for (BehaviorListener listener: listeners) {
      listener.onTurnOff(false, false, 0);
    }
  }
}
