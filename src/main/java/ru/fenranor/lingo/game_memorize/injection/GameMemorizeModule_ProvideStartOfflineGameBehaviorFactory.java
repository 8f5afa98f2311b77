/*
 * Dagger factory for the module's start behavior. Both get() and the static provide method call
 * the module's provide method, and a null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package ru.fenranor.lingo.game_memorize.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

/**
 * Builds the offline game starter (named start_offline_game) from the module; no caching here.
 */
public final class GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory implements Factory<StartGameBehavior> {
  private final GameMemorizeModule module;

  public GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory(GameMemorizeModule module) {
    this.module = module;
  }

  @Override
  public StartGameBehavior get() {
    return provideStartOfflineGameBehavior(module);
  }

  public static GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory create(
      GameMemorizeModule module) {
    return new GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory(module);
  }

  /**
   * Static, so code holding the module can call it without a factory. Each call makes a new
   * behavior; caching is left to DoubleCheck in the component.
   */
  public static StartGameBehavior provideStartOfflineGameBehavior(GameMemorizeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartOfflineGameBehavior());
  }
}
