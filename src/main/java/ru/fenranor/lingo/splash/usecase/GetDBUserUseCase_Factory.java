/*
 * Builds GetDBUserUseCase objects for Dagger from Providers of the user and dictionary-language
 * preference sources and of a DBUserSource, which is imported from the sign_in package. The
 * Providers are only stored at construction. get() resolves all three and passes them to
 * newInstance(), which calls the constructor.
 */
package ru.fenranor.lingo.splash.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;

public final class GetDBUserUseCase_Factory implements Factory<GetDBUserUseCase> {
  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<DBUserSource> dbUserSourceProvider;

  public GetDBUserUseCase_Factory(Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<DBUserSource> dbUserSourceProvider) {
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.dbUserSourceProvider = dbUserSourceProvider;
  }

  @Override
  public GetDBUserUseCase get() {
    // Each call yields a new GetDBUserUseCase. The three arguments follow the constructor's order:
    // user preferences, then dictionary language, then the database user source.
    return newInstance(preferencesUserSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), dbUserSourceProvider.get());
  }

  /**
   * Same as the constructor; the three Providers stay unresolved until get().
   */
  public static GetDBUserUseCase_Factory create(
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<DBUserSource> dbUserSourceProvider) {
    return new GetDBUserUseCase_Factory(preferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, dbUserSourceProvider);
  }

  /**
   * Called by get(), and usable directly with resolved objects; nulls are passed through
   * unchecked.
   */
  public static GetDBUserUseCase newInstance(PreferencesUserSource preferencesUserSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      DBUserSource dbUserSource) {
    return new GetDBUserUseCase(preferencesUserSource, preferencesDictionaryLanguageSource, dbUserSource);
  }
}
