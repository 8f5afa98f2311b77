/*
 * Supplies a ResultsCardsStatisticHelper by calling the held module's provide method on every
 * get(), and null-checks the result.
 */
package ru.fenranor.lingo.user_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;

public final class UserProfileModule_ProvideFactory implements Factory<ResultsCardsStatisticHelper> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideFactory(UserProfileModule module) {
    this.module = module;
  }

  public static UserProfileModule_ProvideFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideFactory(module);
  }

  /**
   * A null return from the module fails here with NullPointerException instead of reaching the
   * injection site.
   */
  public static ResultsCardsStatisticHelper provide(UserProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }

  @Override
  public ResultsCardsStatisticHelper get() {
    return provide(module);
  }
}
