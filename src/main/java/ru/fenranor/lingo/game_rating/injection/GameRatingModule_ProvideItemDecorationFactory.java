/*
 * Factory for the divider binding. Both get() and the static provideItemDecoration ask
 * GameRatingModule for a new DividerItemDecoration on every call and throw NullPointerException on
 * a null result.
 */
package ru.fenranor.lingo.game_rating.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameRatingModule_ProvideItemDecorationFactory
    implements Factory<RecyclerView.ItemDecoration> {
  private final GameRatingModule module;

  public GameRatingModule_ProvideItemDecorationFactory(GameRatingModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideItemDecoration(module);
  }

  public static GameRatingModule_ProvideItemDecorationFactory create(GameRatingModule module) {
    return new GameRatingModule_ProvideItemDecorationFactory(module);
  }

  /**
   * Static, so a graph can call it with just the module and no factory object.
   */
  public static RecyclerView.ItemDecoration provideItemDecoration(GameRatingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideItemDecoration());
  }
}
