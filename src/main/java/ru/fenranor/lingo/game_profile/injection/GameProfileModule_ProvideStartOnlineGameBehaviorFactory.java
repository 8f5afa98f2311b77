/*
 * Supplies GameProfileModule's online StartGameBehavior through get, which forwards to the static
 * provideStartOnlineGameBehavior; that method calls the module each time and throws if it hands
 * back null.
 */
package ru.fenranor.lingo.game_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

/**
 * Builds the online game starter (named start_online_game).
 */
public final class GameProfileModule_ProvideStartOnlineGameBehaviorFactory implements Factory<StartGameBehavior> {
  /**
   * Held so that every get reaches the same module instance.
   */
  private final GameProfileModule module;

  public GameProfileModule_ProvideStartOnlineGameBehaviorFactory(GameProfileModule module) {
    this.module = module;
  }

  @Override
  public StartGameBehavior get() {
    return provideStartOnlineGameBehavior(module);
  }

  public static GameProfileModule_ProvideStartOnlineGameBehaviorFactory create(GameProfileModule module) {
    return new GameProfileModule_ProvideStartOnlineGameBehaviorFactory(module);
  }

  public static StartGameBehavior provideStartOnlineGameBehavior(GameProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartOnlineGameBehavior());
  }
}
