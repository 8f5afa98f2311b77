/*
 * Exposes the LingoApp returned by AndroidModule.provideApp as an injectable binding, asking the
 * module again on each get() rather than caching.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.LingoApp;

public final class AndroidModule_ProvideAppFactory implements Factory<LingoApp> {
  private final AndroidModule module;

  public AndroidModule_ProvideAppFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public LingoApp get() {
    return provideApp(module);
  }

  public static AndroidModule_ProvideAppFactory create(AndroidModule module) {
    return new AndroidModule_ProvideAppFactory(module);
  }

  /**
   * A null from provideApp fails here with NullPointerException.
   */
  public static LingoApp provideApp(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApp());
  }
}
