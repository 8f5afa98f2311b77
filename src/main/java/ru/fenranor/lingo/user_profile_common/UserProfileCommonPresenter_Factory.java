/*
 * Creates UserProfileCommonPresenter instances. get() takes a use case from the held provider and
 * passes it to the constructor through newInstance.
 */
package ru.fenranor.lingo.user_profile_common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileCommonPresenter_Factory implements Factory<UserProfileCommonPresenter> {
  private final Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider;

  public UserProfileCommonPresenter_Factory(
      Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider) {
    this.userProfileCommonUseCaseProvider = userProfileCommonUseCaseProvider;
  }

  public static UserProfileCommonPresenter_Factory create(
      Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider) {
    return new UserProfileCommonPresenter_Factory(userProfileCommonUseCaseProvider);
  }

  /**
   * No null check here, so the constructor receives whatever the caller passes.
   */
  public static UserProfileCommonPresenter newInstance(
      UserProfileCommonUseCase userProfileCommonUseCase) {
    return new UserProfileCommonPresenter(userProfileCommonUseCase);
  }

  @Override
  public UserProfileCommonPresenter get() {
    // Every get() builds a new presenter. The component wraps this factory in DoubleCheck, which
    // keeps one instance per component.
    return newInstance(userProfileCommonUseCaseProvider.get());
  }
}
