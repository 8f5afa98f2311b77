/*
 * Adapts `RatingTitleSourceImpl.provide()` to a Dagger `Factory<RatingTitleSource>`, calling the
 * module anew on each `get()` without storing the result.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingTitleSourceImpl_ProvideFactory implements Factory<RatingTitleSource> {
  private final RatingTitleSourceImpl module;

  public RatingTitleSourceImpl_ProvideFactory(RatingTitleSourceImpl module) {
    this.module = module;
  }

  @Override
  public RatingTitleSource get() {
    return provide(module);
  }

  public static RatingTitleSourceImpl_ProvideFactory create(RatingTitleSourceImpl module) {
    return new RatingTitleSourceImpl_ProvideFactory(module);
  }

  public static RatingTitleSource provide(RatingTitleSourceImpl instance) {
    // Fails fast with a `NullPointerException` if the module's `provide()` returns null.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}
