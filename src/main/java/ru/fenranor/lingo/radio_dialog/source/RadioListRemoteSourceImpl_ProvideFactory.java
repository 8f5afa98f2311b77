/*
 * Exposes the RadioListRemoteSource returned by a given RadioListRemoteSourceImpl's provide() as a
 * Factory; get() calls provide() each time without caching.
 */
package ru.fenranor.lingo.radio_dialog.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioListRemoteSourceImpl_ProvideFactory implements Factory<RadioListRemoteSource> {
  private final RadioListRemoteSourceImpl impl;

  public RadioListRemoteSourceImpl_ProvideFactory(RadioListRemoteSourceImpl impl) {
    this.impl = impl;
  }

  @Override
  public RadioListRemoteSource get() {
    return provide(impl);
  }

  public static RadioListRemoteSourceImpl_ProvideFactory create(RadioListRemoteSourceImpl impl) {
    return new RadioListRemoteSourceImpl_ProvideFactory(impl);
  }

  public static RadioListRemoteSource provide(RadioListRemoteSourceImpl instance) {
    // Fails with NullPointerException if provide() returns null, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}
