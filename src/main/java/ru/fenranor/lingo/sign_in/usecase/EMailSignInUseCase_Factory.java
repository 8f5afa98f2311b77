/*
 * Builds EMailSignInUseCase objects for Dagger from five Providers. The static create method only
 * stores the Providers. Each get call then pulls one object from every Provider and passes them to
 * the constructor. The static newInstance method skips the Providers and takes objects that are
 * already built. The OnLoginUserSuccessUseCase dependency is itself described by a factory in this
 * package, so resolving this use case can also build one of those.
 */
package ru.fenranor.lingo.sign_in.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class EMailSignInUseCase_Factory implements Factory<EMailSignInUseCase> {
  /**
   * The Providers are only stored here and are first called inside get, so no dependency is built
   * when the factory is created. A null Provider is not caught at construction and only fails with
   * a NullPointerException when get runs.
   */
  private final Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider;

  private final Provider<KeySource> keySourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<LoginEMailUserSource> loginEMailUserSourceProvider;

  private final Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider;

  public EMailSignInUseCase_Factory(
      Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<LoginEMailUserSource> loginEMailUserSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider) {
    this.onLoginUserSuccessUseCaseProvider = onLoginUserSuccessUseCaseProvider;
    this.keySourceProvider = keySourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.loginEMailUserSourceProvider = loginEMailUserSourceProvider;
    this.preferencesSocialNetworkSourceProvider = preferencesSocialNetworkSourceProvider;
  }

  @Override
  public EMailSignInUseCase get() {
    return
        new EMailSignInUseCase(
            onLoginUserSuccessUseCaseProvider.get(),
            keySourceProvider.get(),
            preferencesUILanguageSourceProvider.get(),
            loginEMailUserSourceProvider.get(),
            preferencesSocialNetworkSourceProvider.get());
  }

  /**
   * Stores the Providers without calling them. The parameter order matches the constructor, get
   * and newInstance, and all three must change together if the use case's constructor changes.
   */
  public static EMailSignInUseCase_Factory create(
      Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<LoginEMailUserSource> loginEMailUserSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider) {
    return new EMailSignInUseCase_Factory(
        onLoginUserSuccessUseCaseProvider,
        keySourceProvider,
        preferencesUILanguageSourceProvider,
        loginEMailUserSourceProvider,
        preferencesSocialNetworkSourceProvider);
  }

  /**
   * Builds the use case directly from ready dependency objects and touches no Provider. The
   * arguments are forwarded in the same positional order that get uses.
   */
  public static EMailSignInUseCase newInstance(
      OnLoginUserSuccessUseCase onLoginUserSuccessUseCase,
      KeySource keySource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      LoginEMailUserSource loginEMailUserSource,
      PreferencesSocialNetworkSource preferencesSocialNetworkSource) {
    return new EMailSignInUseCase(
        onLoginUserSuccessUseCase,
        keySource,
        preferencesUILanguageSource,
        loginEMailUserSource,
        preferencesSocialNetworkSource);
  }
}
