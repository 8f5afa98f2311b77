/*
 * Creates UserProfileCommonUseCase objects, each built around a GameUserSource taken from the held
 * provider when get() runs.
 */
package ru.fenranor.lingo.user_profile_common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.select_language.source.GameUserSource;

public final class UserProfileCommonUseCase_Factory implements Factory<UserProfileCommonUseCase> {
  private final Provider<GameUserSource> gameUserSourceProvider;

  public UserProfileCommonUseCase_Factory(Provider<GameUserSource> gameUserSourceProvider) {
    this.gameUserSourceProvider = gameUserSourceProvider;
  }

  public static UserProfileCommonUseCase_Factory create(
      Provider<GameUserSource> gameUserSourceProvider) {
    return new UserProfileCommonUseCase_Factory(gameUserSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold a GameUserSource.
   */
  public static UserProfileCommonUseCase newInstance(GameUserSource gameUserSource) {
    return new UserProfileCommonUseCase(gameUserSource);
  }

  @Override
  public UserProfileCommonUseCase get() {
    // Each call constructs a new use case. Reuse comes only from a caching wrapper around this
    // factory, such as the DoubleCheck in the component.
    return newInstance(gameUserSourceProvider.get());
  }
}
