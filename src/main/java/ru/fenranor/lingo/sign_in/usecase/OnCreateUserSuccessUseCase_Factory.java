/*
 * Builds OnCreateUserSuccessUseCase objects for Dagger from four Providers. The static create
 * method keeps the Providers, and get asks each one for an object and constructs the use case from
 * the four results. The static newInstance method does the same from objects the caller already
 * holds. SocialSignInUseCase_Factory takes a Provider of this use case. The four dependency types
 * and their order are the same as in OnLoginUserSuccessUseCase_Factory.
 */
package ru.fenranor.lingo.sign_in.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;

public final class OnCreateUserSuccessUseCase_Factory implements Factory<OnCreateUserSuccessUseCase> {
  /**
   * The Provider fields are final and set once. A Provider is consulted only when get runs, so a
   * missing or null binding surfaces at that point and not at construction.
   */
  private final Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private final Provider<DBUserSource> dbUserSourceProvider;

  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  public OnCreateUserSuccessUseCase_Factory(
      Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider,
      Provider<DBUserSource> dbUserSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.controllerLoginUseCaseProvider = controllerLoginUseCaseProvider;
    this.dbUserSourceProvider = dbUserSourceProvider;
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  @Override
  public OnCreateUserSuccessUseCase get() {
    return
        new OnCreateUserSuccessUseCase(
            controllerLoginUseCaseProvider.get(),
            dbUserSourceProvider.get(),
            preferencesUserSourceProvider.get(),
            preferencesDictionaryLanguageSourceProvider.get());
  }

  /**
   * Wraps the Providers in a new factory without resolving any of them.
   */
  public static OnCreateUserSuccessUseCase_Factory create(
      Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider,
      Provider<DBUserSource> dbUserSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new OnCreateUserSuccessUseCase_Factory(
        controllerLoginUseCaseProvider,
        dbUserSourceProvider,
        preferencesUserSourceProvider,
        preferencesDictionaryLanguageSourceProvider);
  }

  /**
   * Constructs the use case from objects passed in directly, with no Provider involved.
   */
  public static OnCreateUserSuccessUseCase newInstance(
      ControllerLoginUseCase controllerLoginUseCase,
      DBUserSource dbUserSource,
      PreferencesUserSource preferencesUserSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new OnCreateUserSuccessUseCase(
        controllerLoginUseCase,
        dbUserSource,
        preferencesUserSource,
        preferencesDictionaryLanguageSource);
  }
}
