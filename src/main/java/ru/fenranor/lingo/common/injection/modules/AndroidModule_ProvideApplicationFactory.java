/*
 * Binds the android Application type by calling AndroidModule.provideApplication on each get(). It
 * is a separate binding from the LingoApp one in AndroidModule_ProvideAppFactory, though both come
 * from the same module.
 */
package ru.fenranor.lingo.common.injection.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationFactory implements Factory<Application> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AndroidModule_ProvideApplicationFactory create(AndroidModule module) {
    return new AndroidModule_ProvideApplicationFactory(module);
  }

  /**
   * Rejects a null module result with NullPointerException.
   */
  public static Application provideApplication(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
