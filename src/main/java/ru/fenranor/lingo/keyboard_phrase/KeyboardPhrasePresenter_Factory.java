/*
 * Dagger factory for KeyboardPhrasePresenter: every get() builds a new presenter, while create()
 * returns one shared factory held in a lazily loaded nested class.
 */
package ru.fenranor.lingo.keyboard_phrase;

import dagger.internal.Factory;

public final class KeyboardPhrasePresenter_Factory implements Factory<KeyboardPhrasePresenter> {
  @Override
  public KeyboardPhrasePresenter get() {
    return newInstance();
  }

  public static KeyboardPhrasePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardPhrasePresenter newInstance() {
    return new KeyboardPhrasePresenter();
  }

  private static final class InstanceHolder {
    private static final KeyboardPhrasePresenter_Factory INSTANCE = new KeyboardPhrasePresenter_Factory();
  }
}
