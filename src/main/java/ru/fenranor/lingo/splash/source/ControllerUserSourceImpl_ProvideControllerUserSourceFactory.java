/*
 * Supplies a ControllerUserSource from a held ControllerUserSourceImpl; get, create and the static
 * provideControllerUserSource all lead to one call on that module.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerUserSourceImpl_ProvideControllerUserSourceFactory implements Factory<ControllerUserSource> {
  private final ControllerUserSourceImpl module;

  public ControllerUserSourceImpl_ProvideControllerUserSourceFactory(ControllerUserSourceImpl module) {
    this.module = module;
  }

  @Override
  public ControllerUserSource get() {
    return provideControllerUserSource(module);
  }

  public static ControllerUserSourceImpl_ProvideControllerUserSourceFactory create(
      ControllerUserSourceImpl module) {
    return new ControllerUserSourceImpl_ProvideControllerUserSourceFactory(module);
  }

  public static ControllerUserSource provideControllerUserSource(
      ControllerUserSourceImpl instance) {
    // A null from the module method raises NullPointerException here, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideControllerUserSource());
  }
}
