/*
 * Dagger Factory that builds a new GetDictIdUseCase on each get() from a
 * PreferencesDictionaryLanguageSource. It keeps the Provider rather than a resolved value, so the
 * dependency is looked up only when get() runs; newInstance() does the same construction when the
 * dependency is already in hand.
 */
package ru.fenranor.lingo.lesson_types.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class GetDictIdUseCase_Factory implements Factory<GetDictIdUseCase> {
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  public GetDictIdUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  public static GetDictIdUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new GetDictIdUseCase_Factory(preferencesDictionaryLanguageSourceProvider);
  }

  public static GetDictIdUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new GetDictIdUseCase(preferencesDictionaryLanguageSource);
  }

  @Override
  public GetDictIdUseCase get() {
    // Provider.get() is called on every request, so each use case receives whatever instance that
    // Provider returns at that moment.
    return newInstance(preferencesDictionaryLanguageSourceProvider.get());
  }
}
