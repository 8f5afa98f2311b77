/*
 * Supplies an ApplyDBSource by asking a held ApplyDBSourceImpl for one through
 * provideApplyDBSource. Both get and the static helper run the same call, and a null result
 * becomes a NullPointerException instead of being handed on.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyDBSourceImpl_ProvideApplyDBSourceFactory implements Factory<ApplyDBSource> {
  private final ApplyDBSourceImpl module;

  public ApplyDBSourceImpl_ProvideApplyDBSourceFactory(ApplyDBSourceImpl module) {
    this.module = module;
  }

  @Override
  public ApplyDBSource get() {
    return provideApplyDBSource(module);
  }

  public static ApplyDBSourceImpl_ProvideApplyDBSourceFactory create(ApplyDBSourceImpl module) {
    return new ApplyDBSourceImpl_ProvideApplyDBSourceFactory(module);
  }

  public static ApplyDBSource provideApplyDBSource(ApplyDBSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplyDBSource());
  }
}
