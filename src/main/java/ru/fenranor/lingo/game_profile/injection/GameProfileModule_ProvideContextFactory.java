/*
 * Turns GameProfileModule's provideContext into a Factory of Context, routing get through the
 * static provideContext so the module call and null check live in one place.
 */
package ru.fenranor.lingo.game_profile.injection;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the lobby's context from the module.
 */
public final class GameProfileModule_ProvideContextFactory implements Factory<Context> {
  private final GameProfileModule module;

  public GameProfileModule_ProvideContextFactory(GameProfileModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static GameProfileModule_ProvideContextFactory create(GameProfileModule module) {
    return new GameProfileModule_ProvideContextFactory(module);
  }

  public static Context provideContext(GameProfileModule instance) {
    // A null Context from the module stops here with a NullPointerException instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
