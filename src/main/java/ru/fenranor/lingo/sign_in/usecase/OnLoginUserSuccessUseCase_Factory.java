/*
 * Builds OnLoginUserSuccessUseCase objects for Dagger from four Providers. Both
 * EMailSignInUseCase_Factory and SocialSignInUseCase_Factory take a Provider of this use case, so
 * those factories' get calls pass through this one. The static create method stores the Providers,
 * and get resolves one object from each and passes them to the constructor. The static newInstance
 * method takes the four dependencies directly.
 */
package ru.fenranor.lingo.sign_in.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;

public final class OnLoginUserSuccessUseCase_Factory implements Factory<OnLoginUserSuccessUseCase> {
  /**
   * These are held unresolved until get is called. A null Provider only throws a
   * NullPointerException at that time.
   */
  private final Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private final Provider<DBUserSource> dbUserSourceProvider;

  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  public OnLoginUserSuccessUseCase_Factory(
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
  public OnLoginUserSuccessUseCase get() {
    return
        new OnLoginUserSuccessUseCase(
            controllerLoginUseCaseProvider.get(),
            dbUserSourceProvider.get(),
            preferencesUserSourceProvider.get(),
            preferencesDictionaryLanguageSourceProvider.get());
  }

  /**
   * Only stores the Providers. Their order must stay aligned with the constructor call in get and
   * newInstance.
   */
  public static OnLoginUserSuccessUseCase_Factory create(
      Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider,
      Provider<DBUserSource> dbUserSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new OnLoginUserSuccessUseCase_Factory(
        controllerLoginUseCaseProvider,
        dbUserSourceProvider,
        preferencesUserSourceProvider,
        preferencesDictionaryLanguageSourceProvider);
  }

  /**
   * Passes caller-supplied dependencies straight to the constructor without consulting any
   * Provider.
   */
  public static OnLoginUserSuccessUseCase newInstance(
      ControllerLoginUseCase controllerLoginUseCase,
      DBUserSource dbUserSource,
      PreferencesUserSource preferencesUserSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new OnLoginUserSuccessUseCase(
        controllerLoginUseCase,
        dbUserSource,
        preferencesUserSource,
        preferencesDictionaryLanguageSource);
  }
}
