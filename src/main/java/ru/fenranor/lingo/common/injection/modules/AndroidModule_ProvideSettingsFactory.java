/*
 * Makes the Settings object returned by AndroidModule.provideSettings injectable, calling the
 * module on each get() with no caching of its own.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.Settings;

public final class AndroidModule_ProvideSettingsFactory implements Factory<Settings> {
  private final AndroidModule module;

  public AndroidModule_ProvideSettingsFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    return provideSettings(module);
  }

  public static AndroidModule_ProvideSettingsFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSettingsFactory(module);
  }

  /**
   * NullPointerException if the module returns null, so injected Settings is never null.
   */
  public static Settings provideSettings(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings());
  }
}
