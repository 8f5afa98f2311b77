/*
 * Dagger factory that builds a TTSPlayer from the Context supplied by the provider; get() asks the
 * provider again on each call, and every call creates a new player.
 */
package ru.fenranor.lingo.device.tts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TTSPlayer_Factory implements Factory<TTSPlayer> {
  private final Provider<Context> contextProvider;

  public TTSPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSPlayer get() {
    return newInstance(contextProvider.get());
  }

  public static TTSPlayer_Factory create(Provider<Context> contextProvider) {
    return new TTSPlayer_Factory(contextProvider);
  }

  public static TTSPlayer newInstance(Context context) {
    return new TTSPlayer(context);
  }
}
