/*
 * Builds SocialSignInUseCase objects for Dagger from eight Providers. The static create method
 * keeps the Providers, and get resolves each one and passes the eight results to the constructor.
 * The static newInstance method builds the use case from eight objects that are already built. Two
 * of the dependencies, OnLoginUserSuccessUseCase and OnCreateUserSuccessUseCase, are described by
 * their own factories in this package. Both of those take the same four dependency types, so one
 * get call here can resolve that chain twice.
 */
package ru.fenranor.lingo.sign_in.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class SocialSignInUseCase_Factory implements Factory<SocialSignInUseCase> {
  /**
   * The Provider fields are final and only read in get. A null Provider passes construction
   * unnoticed and fails with a NullPointerException at the first get.
   */
  private final Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider;

  /**
   * Kept separate from the login Provider above. The two use cases are distinct types even though
   * their factories take the same four dependency types.
   */
  private final Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

  private final Provider<KeySource> keySourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<UserEMailSocialSource> userEMailSocialSourceProvider;

  private final Provider<CreateSocialNetworkUserSource> createSocialNetworkUserSourceProvider;

  private final Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider;

  private final Provider<LoginSocialNetworkUserSource> loginSocialNetworkUserSourceProvider;

  public SocialSignInUseCase_Factory(
      Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider,
      Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<UserEMailSocialSource> userEMailSocialSourceProvider,
      Provider<CreateSocialNetworkUserSource> createSocialNetworkUserSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
      Provider<LoginSocialNetworkUserSource> loginSocialNetworkUserSourceProvider) {
    this.onLoginUserSuccessUseCaseProvider = onLoginUserSuccessUseCaseProvider;
    this.onCreateUserSuccessUseCaseProvider = onCreateUserSuccessUseCaseProvider;
    this.keySourceProvider = keySourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.userEMailSocialSourceProvider = userEMailSocialSourceProvider;
    this.createSocialNetworkUserSourceProvider = createSocialNetworkUserSourceProvider;
    this.preferencesSocialNetworkSourceProvider = preferencesSocialNetworkSourceProvider;
    this.loginSocialNetworkUserSourceProvider = loginSocialNetworkUserSourceProvider;
  }

  @Override
  public SocialSignInUseCase get() {
    return
        new SocialSignInUseCase(
            onLoginUserSuccessUseCaseProvider.get(),
            onCreateUserSuccessUseCaseProvider.get(),
            keySourceProvider.get(),
            preferencesUILanguageSourceProvider.get(),
            userEMailSocialSourceProvider.get(),
            createSocialNetworkUserSourceProvider.get(),
            preferencesSocialNetworkSourceProvider.get(),
            loginSocialNetworkUserSourceProvider.get());
  }

  /**
   * Stores the eight Providers without resolving any of them. The parameter order here, in the
   * constructor, in get and in newInstance must match the use case's constructor. All four must be
   * updated together if a dependency is added or reordered.
   */
  public static SocialSignInUseCase_Factory create(
      Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider,
      Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<UserEMailSocialSource> userEMailSocialSourceProvider,
      Provider<CreateSocialNetworkUserSource> createSocialNetworkUserSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
      Provider<LoginSocialNetworkUserSource> loginSocialNetworkUserSourceProvider) {
    return new SocialSignInUseCase_Factory(
        onLoginUserSuccessUseCaseProvider,
        onCreateUserSuccessUseCaseProvider,
        keySourceProvider,
        preferencesUILanguageSourceProvider,
        userEMailSocialSourceProvider,
        createSocialNetworkUserSourceProvider,
        preferencesSocialNetworkSourceProvider,
        loginSocialNetworkUserSourceProvider);
  }

  /**
   * Builds the use case directly from ready objects in the same positional order get uses,
   * bypassing the Providers and their resolution.
   */
  public static SocialSignInUseCase newInstance(
      OnLoginUserSuccessUseCase onLoginUserSuccessUseCase,
      OnCreateUserSuccessUseCase onCreateUserSuccessUseCase,
      KeySource keySource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      UserEMailSocialSource userEMailSocialSource,
      CreateSocialNetworkUserSource createSocialNetworkUserSource,
      PreferencesSocialNetworkSource preferencesSocialNetworkSource,
      LoginSocialNetworkUserSource loginSocialNetworkUserSource) {
    return new SocialSignInUseCase(
        onLoginUserSuccessUseCase,
        onCreateUserSuccessUseCase,
        keySource,
        preferencesUILanguageSource,
        userEMailSocialSource,
        createSocialNetworkUserSource,
        preferencesSocialNetworkSource,
        loginSocialNetworkUserSource);
  }
}
