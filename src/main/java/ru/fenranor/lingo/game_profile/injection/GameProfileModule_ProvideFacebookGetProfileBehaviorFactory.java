/*
 * Lets Dagger obtain the Facebook GetProfileBehavior from GameProfileModule. Either create or the
 * constructor captures the module, and each get calls the static
 * provideFacebookGetProfileBehavior, which invokes the module method and throws if it returns
 * null.
 */
package ru.fenranor.lingo.game_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;

/**
 * Builds the Facebook profile behavior (named facebook_get_profile).
 */
public final class GameProfileModule_ProvideFacebookGetProfileBehaviorFactory implements Factory<GetProfileBehavior> {
  private final GameProfileModule module;

  public GameProfileModule_ProvideFacebookGetProfileBehaviorFactory(GameProfileModule module) {
    this.module = module;
  }

  @Override
  public GetProfileBehavior get() {
    return provideFacebookGetProfileBehavior(module);
  }

  public static GameProfileModule_ProvideFacebookGetProfileBehaviorFactory create(GameProfileModule module) {
    return new GameProfileModule_ProvideFacebookGetProfileBehaviorFactory(module);
  }

  /**
   * Static so the same module call and null check can be used without building a factory.
   */
  public static GetProfileBehavior provideFacebookGetProfileBehavior(GameProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookGetProfileBehavior());
  }
}
