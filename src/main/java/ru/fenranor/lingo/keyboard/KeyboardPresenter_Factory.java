/*
 * Supplies KeyboardPresenter instances. The factory itself is one lazily created instance kept in
 * the holder class, while get builds a new presenter on every call, so any reuse has to come from
 * the caller.
 */
package ru.fenranor.lingo.keyboard;

import dagger.internal.Factory;

public final class KeyboardPresenter_Factory implements Factory<KeyboardPresenter> {
  @Override
  public KeyboardPresenter get() {
    return newInstance();
  }

  public static KeyboardPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardPresenter newInstance() {
    return new KeyboardPresenter();
  }

  private static final class InstanceHolder {
    private static final KeyboardPresenter_Factory INSTANCE = new KeyboardPresenter_Factory();
  }
}
