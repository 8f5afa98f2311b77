/*
 * Dagger factory for the StartGameBehavior that GamePlayModule binds. Both get() and the static
 * helper call the module's provider method and reject a null result, so every path returns what
 * that method made.
 */
package ru.fenranor.lingo.game_play.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

/**
 * Builds the online game starter (named start_online_game) from the module; no caching here.
 */
public final class GamePlayModule_ProvideStartOnlineGameBehaviorFactory implements Factory<StartGameBehavior> {
  /**
   * The module whose provider method is called on each get(); it is held for the life of the
   * factory.
   */
  private final GamePlayModule module;

  public GamePlayModule_ProvideStartOnlineGameBehaviorFactory(GamePlayModule module) {
    this.module = module;
  }

  @Override
  public StartGameBehavior get() {
    return provideStartOnlineGameBehavior(module);
  }

  public static GamePlayModule_ProvideStartOnlineGameBehaviorFactory create(GamePlayModule module) {
    return new GamePlayModule_ProvideStartOnlineGameBehaviorFactory(module);
  }

  public static StartGameBehavior provideStartOnlineGameBehavior(GamePlayModule instance) {
    // checkNotNullFromProvides throws when the module method returns null, so callers never
    // receive a null behavior.
    return Preconditions.checkNotNullFromProvides(instance.provideStartOnlineGameBehavior());
  }
}
