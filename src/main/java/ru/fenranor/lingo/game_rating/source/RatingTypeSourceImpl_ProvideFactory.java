/*
 * Bridges `RatingTypeSourceImpl.provide()` to a Dagger `Factory<RatingTypeSource>`, so each
 * `get()` asks the held module again and keeps no copy.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingTypeSourceImpl_ProvideFactory implements Factory<RatingTypeSource> {
  private final RatingTypeSourceImpl module;

  public RatingTypeSourceImpl_ProvideFactory(RatingTypeSourceImpl module) {
    this.module = module;
  }

  @Override
  public RatingTypeSource get() {
    return provide(module);
  }

  public static RatingTypeSourceImpl_ProvideFactory create(RatingTypeSourceImpl module) {
    return new RatingTypeSourceImpl_ProvideFactory(module);
  }

  public static RatingTypeSource provide(RatingTypeSourceImpl instance) {
    // A null from the module is turned into a `NullPointerException` at this point.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}
