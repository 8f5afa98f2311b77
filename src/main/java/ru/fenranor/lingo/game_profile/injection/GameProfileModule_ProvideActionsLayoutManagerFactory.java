/*
 * Exposes GameProfileModule's provideActionsLayoutManager as a Dagger Factory; get and the static
 * provideActionsLayoutManager both end in one call to the module, followed by a non-null check.
 */
package ru.fenranor.lingo.game_profile.injection;

import androidx.recyclerview.widget.LinearLayoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the horizontal layout manager of the action strip.
 */
public final class GameProfileModule_ProvideActionsLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * The single module instance whose method every get calls; no result is kept between calls.
   */
  private final GameProfileModule module;

  public GameProfileModule_ProvideActionsLayoutManagerFactory(GameProfileModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideActionsLayoutManager(module);
  }

  public static GameProfileModule_ProvideActionsLayoutManagerFactory create(GameProfileModule module) {
    return new GameProfileModule_ProvideActionsLayoutManagerFactory(module);
  }

  public static LinearLayoutManager provideActionsLayoutManager(GameProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionsLayoutManager());
  }
}
