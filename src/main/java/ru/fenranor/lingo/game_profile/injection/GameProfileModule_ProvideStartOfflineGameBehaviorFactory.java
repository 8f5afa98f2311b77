/*
 * Supplies the StartGameBehavior that GameProfileModule builds in provideStartOfflineGameBehavior;
 * get delegates to the static method of the same name, which invokes the module and guarantees a
 * non-null result.
 */
package ru.fenranor.lingo.game_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

/**
 * Builds the offline game starter (named start_offline_game).
 */
public final class GameProfileModule_ProvideStartOfflineGameBehaviorFactory implements Factory<StartGameBehavior> {
  private final GameProfileModule module;

  public GameProfileModule_ProvideStartOfflineGameBehaviorFactory(GameProfileModule module) {
    this.module = module;
  }

  @Override
  public StartGameBehavior get() {
    return provideStartOfflineGameBehavior(module);
  }

  public static GameProfileModule_ProvideStartOfflineGameBehaviorFactory create(GameProfileModule module) {
    // Equivalent to calling the constructor; it only wraps new with the given module.
    return new GameProfileModule_ProvideStartOfflineGameBehaviorFactory(module);
  }

  public static StartGameBehavior provideStartOfflineGameBehavior(GameProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartOfflineGameBehavior());
  }
}
