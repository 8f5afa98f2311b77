/*
 * Wraps GameProfileModule's provideGoogleGetProfileBehavior for Dagger. The factory holds only the
 * module, and every get repeats the module call with no caching, so any sharing of the behavior
 * depends on the module or a scope.
 */
package ru.fenranor.lingo.game_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;

/**
 * Builds the Google profile behavior (named google_get_profile).
 */
public final class GameProfileModule_ProvideGoogleGetProfileBehaviorFactory implements Factory<GetProfileBehavior> {
  private final GameProfileModule module;

  public GameProfileModule_ProvideGoogleGetProfileBehaviorFactory(GameProfileModule module) {
    this.module = module;
  }

  @Override
  public GetProfileBehavior get() {
    return provideGoogleGetProfileBehavior(module);
  }

  public static GameProfileModule_ProvideGoogleGetProfileBehaviorFactory create(GameProfileModule module) {
    return new GameProfileModule_ProvideGoogleGetProfileBehaviorFactory(module);
  }

  public static GetProfileBehavior provideGoogleGetProfileBehavior(GameProfileModule instance) {
    // Rejects a null behavior from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleGetProfileBehavior());
  }
}
