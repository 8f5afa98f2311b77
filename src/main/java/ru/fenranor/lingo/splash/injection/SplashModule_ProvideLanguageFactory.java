/*
 * Provides a String binding from SplashModule.provideLanguage and asks the module again on every
 * get(). A null language fails fast through checkNotNullFromProvides.
 */
package ru.fenranor.lingo.splash.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideLanguageFactory implements Factory<String> {
  private final SplashModule module;

  public SplashModule_ProvideLanguageFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideLanguage(module);
  }

  public static SplashModule_ProvideLanguageFactory create(SplashModule module) {
    return new SplashModule_ProvideLanguageFactory(module);
  }

  /**
   * This static form lets other factories obtain the value without constructing this one.
   */
  public static String provideLanguage(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguage());
  }
}
