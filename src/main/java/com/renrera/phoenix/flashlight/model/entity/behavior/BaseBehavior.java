/*
 * Gives flashlight behaviors a shared set of listeners plus release and resume methods that do
 * nothing until a subclass overrides them.
 */
package com.renrera.phoenix.flashlight.model.entity.behavior;

import java.util.HashSet;
import java.util.Set;

import light.BehaviorListener;
import light.FlashlightBehavior;

public abstract class BaseBehavior implements FlashlightBehavior {

  /**
   * A HashSet, so a listener added twice is registered once, and notification order is not
   * defined.
   */
  Set<BehaviorListener> listeners;

  BaseBehavior() {
    listeners = new HashSet<>();
  }

  @Override
  public void addListener(final BehaviorListener listener) {
    listeners.add(listener);
  }

  @Override
  public void release() {
  }

  @Override
  public void removeListener(final BehaviorListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void resume() {
  }
}
