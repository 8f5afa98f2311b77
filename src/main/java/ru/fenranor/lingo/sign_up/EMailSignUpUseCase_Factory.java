/*
 * Builds EMailSignUpUseCase instances for the dependency graph: four Provider objects are stored
 * at construction, and each get() call takes one value from every provider and passes them, in a
 * fixed order, to the use case constructor through newInstance. Nothing is cached here, so whether
 * get() hands out shared or fresh collaborators depends only on what the providers return.
 */
package ru.fenranor.lingo.sign_up;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class EMailSignUpUseCase_Factory implements Factory<EMailSignUpUseCase> {
  private final Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

  private final Provider<CreateEMailUserSource> createEMailUserSourceProvider;

  private final Provider<KeySource> keySourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public EMailSignUpUseCase_Factory(
      Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider,
      Provider<CreateEMailUserSource> createEMailUserSourceProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    this.onCreateUserSuccessUseCaseProvider = onCreateUserSuccessUseCaseProvider;
    this.createEMailUserSourceProvider = createEMailUserSourceProvider;
    this.keySourceProvider = keySourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  public static EMailSignUpUseCase_Factory create(
      Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider,
      Provider<CreateEMailUserSource> createEMailUserSourceProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new EMailSignUpUseCase_Factory(onCreateUserSuccessUseCaseProvider,
        createEMailUserSourceProvider, keySourceProvider, preferencesUILanguageSourceProvider);
  }

  /**
   * Builds the use case from ready values without touching any provider; get() delegates here, so
   * both paths share a single constructor call.
   */
  public static EMailSignUpUseCase newInstance(
      OnCreateUserSuccessUseCase onCreateUserSuccessUseCase,
      CreateEMailUserSource createEMailUserSource,
      KeySource keySource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    return new EMailSignUpUseCase(onCreateUserSuccessUseCase, createEMailUserSource, keySource, preferencesUILanguageSource);
  }

  @Override
  public EMailSignUpUseCase get() {
    // Every provider is asked again on each call, so each get() yields a new use case object
    // unless the caller scopes or caches this factory.
    return newInstance(onCreateUserSuccessUseCaseProvider.get(), createEMailUserSourceProvider.get(), keySourceProvider.get(), preferencesUILanguageSourceProvider.get());
  }
}
