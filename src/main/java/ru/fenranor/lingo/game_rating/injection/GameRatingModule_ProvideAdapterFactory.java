/*
 * Factory for the rating adapter binding. Both get() and the static provideAdapter call
 * GameRatingModule.provideAdapter again on every call and throw NullPointerException if it yields
 * null.
 */
package ru.fenranor.lingo.game_rating.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;

public final class GameRatingModule_ProvideAdapterFactory implements Factory<GameRatingAdapter> {
  private final GameRatingModule module;

  public GameRatingModule_ProvideAdapterFactory(GameRatingModule module) {
    this.module = module;
  }

  @Override
  public GameRatingAdapter get() {
    return provideAdapter(module);
  }

  /**
   * Keeps only the module, so any caching of the adapter is up to whoever holds this factory.
   */
  public static GameRatingModule_ProvideAdapterFactory create(GameRatingModule module) {
    return new GameRatingModule_ProvideAdapterFactory(module);
  }

  public static GameRatingAdapter provideAdapter(GameRatingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
