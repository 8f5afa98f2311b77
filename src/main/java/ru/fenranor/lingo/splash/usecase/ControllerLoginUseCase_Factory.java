/*
 * Builds ControllerLoginUseCase objects for Dagger from nine dependency Providers: a
 * GetDBUserUseCase, a PremiumUserUseCase, the remote and local premium sources, the user,
 * sync-time and dictionary-language preference sources, a ControllerUserSource and an
 * ApplyDBSource. The constructor and create() only store the Providers, and nothing is resolved
 * until get(). get() asks each Provider once, in constructor order, and hands the results to
 * newInstance(). newInstance() is the one place that calls the ControllerLoginUseCase constructor,
 * so callers that already hold the dependencies can also use it.
 */
package ru.fenranor.lingo.splash.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;
import ru.fenranor.lingo.splash.source.ApplyDBSource;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;

public final class ControllerLoginUseCase_Factory implements Factory<ControllerLoginUseCase> {
  /**
   * Each field is a Provider rather than an instance, so a dependency is created only when get()
   * runs. The Provider decides whether that is a fresh object or a shared one.
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private final Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  private final Provider<PreferencesSyncTimeSource> preferencesSyncTimeSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<ControllerUserSource> controllerUserSourceProvider;

  private final Provider<ApplyDBSource> applyDBSourceProvider;

  public ControllerLoginUseCase_Factory(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesSyncTimeSource> preferencesSyncTimeSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<ControllerUserSource> controllerUserSourceProvider,
      Provider<ApplyDBSource> applyDBSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.premiumUserUseCaseProvider = premiumUserUseCaseProvider;
    this.premiumRemoteSourceProvider = premiumRemoteSourceProvider;
    this.premiumLocalSourceProvider = premiumLocalSourceProvider;
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
    this.preferencesSyncTimeSourceProvider = preferencesSyncTimeSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.controllerUserSourceProvider = controllerUserSourceProvider;
    this.applyDBSourceProvider = applyDBSourceProvider;
  }

  @Override
  public ControllerLoginUseCase get() {
    // Every call builds a new ControllerLoginUseCase after calling get() on all nine Providers,
    // evaluated left to right. The argument order must match the ControllerLoginUseCase
    // constructor's parameter list. An exception from any Provider propagates before the
    // constructor runs.
    return newInstance(getDBUserUseCaseProvider.get(), premiumUserUseCaseProvider.get(), premiumRemoteSourceProvider.get(), premiumLocalSourceProvider.get(), preferencesUserSourceProvider.get(), preferencesSyncTimeSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), controllerUserSourceProvider.get(), applyDBSourceProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. It does not check the
   * Providers for null, so a null Provider fails only later, with a NullPointerException, when
   * get() dereferences it.
   */
  public static ControllerLoginUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesSyncTimeSource> preferencesSyncTimeSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<ControllerUserSource> controllerUserSourceProvider,
      Provider<ApplyDBSource> applyDBSourceProvider) {
    return new ControllerLoginUseCase_Factory(getDBUserUseCaseProvider, premiumUserUseCaseProvider, premiumRemoteSourceProvider, premiumLocalSourceProvider, preferencesUserSourceProvider, preferencesSyncTimeSourceProvider, preferencesDictionaryLanguageSourceProvider, controllerUserSourceProvider, applyDBSourceProvider);
  }

  /**
   * Takes already resolved objects, so code holding the dependencies can build the use case
   * without Providers. No null checks happen here, and any nulls reach the ControllerLoginUseCase
   * constructor unchanged.
   */
  public static ControllerLoginUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      PremiumUserUseCase premiumUserUseCase, PremiumRemoteSource premiumRemoteSource,
      PremiumLocalSource premiumLocalSource, PreferencesUserSource preferencesUserSource,
      PreferencesSyncTimeSource preferencesSyncTimeSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      ControllerUserSource controllerUserSource, ApplyDBSource applyDBSource) {
    return new ControllerLoginUseCase(getDBUserUseCase, premiumUserUseCase, premiumRemoteSource, premiumLocalSource, preferencesUserSource, preferencesSyncTimeSource, preferencesDictionaryLanguageSource, controllerUserSource, applyDBSource);
  }
}
