/*
 * Adapts GameChooseModule.provideSettings to Dagger's Factory interface. Each get calls the module
 * afresh, so the component wraps this factory in DoubleCheck to share one instance.
 */
package ru.fenranor.lingo.game_choose.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.SharedPreferencesSettings;

public final class GameChooseModule_ProvideSettingsFactory implements Factory<SharedPreferencesSettings> {
  private final GameChooseModule module;

  public GameChooseModule_ProvideSettingsFactory(GameChooseModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesSettings get() {
    return provideSettings(module);
  }

  public static GameChooseModule_ProvideSettingsFactory create(GameChooseModule module) {
    return new GameChooseModule_ProvideSettingsFactory(module);
  }

  /**
   * Throws NullPointerException if the module's provideSettings returns null, instead of injecting
   * a null field.
   */
  public static SharedPreferencesSettings provideSettings(GameChooseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings());
  }
}
