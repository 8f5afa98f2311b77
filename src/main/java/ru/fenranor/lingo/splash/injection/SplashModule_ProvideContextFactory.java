/*
 * Supplies a Context from SplashModule.provideContext to the splash component. It calls the module
 * on every get() and throws if the module returns null, rather than passing null on.
 */
package ru.fenranor.lingo.splash.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideContextFactory implements Factory<Context> {
  private final SplashModule module;

  public SplashModule_ProvideContextFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SplashModule_ProvideContextFactory create(SplashModule module) {
    return new SplashModule_ProvideContextFactory(module);
  }

  public static Context provideContext(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
