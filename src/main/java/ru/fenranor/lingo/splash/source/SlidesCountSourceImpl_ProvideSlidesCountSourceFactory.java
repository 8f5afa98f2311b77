/*
 * Supplies a SlidesCountSource by calling provideSlidesCountSource on the SlidesCountSourceImpl
 * given to the constructor or to create; no other inputs are needed.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlidesCountSourceImpl_ProvideSlidesCountSourceFactory implements Factory<SlidesCountSource> {
  private final SlidesCountSourceImpl module;

  public SlidesCountSourceImpl_ProvideSlidesCountSourceFactory(SlidesCountSourceImpl module) {
    this.module = module;
  }

  @Override
  public SlidesCountSource get() {
    // Each get calls the module method again.
    return provideSlidesCountSource(module);
  }

  public static SlidesCountSourceImpl_ProvideSlidesCountSourceFactory create(
      SlidesCountSourceImpl module) {
    return new SlidesCountSourceImpl_ProvideSlidesCountSourceFactory(module);
  }

  public static SlidesCountSource provideSlidesCountSource(SlidesCountSourceImpl instance) {
    // A null result throws NullPointerException instead of reaching the caller of get.
    return Preconditions.checkNotNullFromProvides(instance.provideSlidesCountSource());
  }
}
