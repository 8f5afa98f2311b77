/*
 * Adapts GameProfileModule's provideActionsAdapter to Dagger's Factory interface: get forwards to
 * the static provideActionsAdapter, which calls the module and rejects a null result. Nothing is
 * cached here, so each get asks the module again.
 */
package ru.fenranor.lingo.game_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;

/**
 * Builds the action strip adapter.
 */
public final class GameProfileModule_ProvideActionsAdapterFactory implements Factory<ActionsAdapter> {
  private final GameProfileModule module;

  public GameProfileModule_ProvideActionsAdapterFactory(GameProfileModule module) {
    this.module = module;
  }

  @Override
  public ActionsAdapter get() {
    return provideActionsAdapter(module);
  }

  public static GameProfileModule_ProvideActionsAdapterFactory create(GameProfileModule module) {
    return new GameProfileModule_ProvideActionsAdapterFactory(module);
  }

  public static ActionsAdapter provideActionsAdapter(GameProfileModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsAdapter());
  }
}
