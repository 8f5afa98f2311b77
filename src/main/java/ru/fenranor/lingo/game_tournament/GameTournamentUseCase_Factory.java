/*
 * Builds a `GameTournamentUseCase` from three sources: tournament banners, the stored dictionary
 * language and the stored interface language. Each source arrives through its own Provider and is
 * resolved only when `get()` runs. `newInstance` hands them to the use-case constructor in that
 * fixed order. A component can also call `newInstance` directly with values it already holds.
 */
package ru.fenranor.lingo.game_tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_tournament.source.TournamentBannersSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class GameTournamentUseCase_Factory implements Factory<GameTournamentUseCase> {
  /**
   * Supplies tournament banner data, the first constructor argument.
   */
  private final Provider<TournamentBannersSource> tournamentBannersSourceProvider;

  /**
   * Supplies the saved dictionary-language setting, the second constructor argument.
   */
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * Supplies the saved interface-language setting, the third constructor argument.
   */
  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public GameTournamentUseCase_Factory(
      Provider<TournamentBannersSource> tournamentBannersSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    this.tournamentBannersSourceProvider = tournamentBannersSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public GameTournamentUseCase get() {
    // All three providers are read on every call, in constructor order. A source bound lazily,
    // such as through `DoubleCheck`, is therefore first created here, and a failure in any source
    // surfaces from this `get()`.
    return newInstance(tournamentBannersSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesUILanguageSourceProvider.get());
  }

  public static GameTournamentUseCase_Factory create(
      Provider<TournamentBannersSource> tournamentBannersSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new GameTournamentUseCase_Factory(tournamentBannersSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesUILanguageSourceProvider);
  }

  /**
   * Performs no null checks and adds no state; the arguments go straight to the constructor.
   */
  public static GameTournamentUseCase newInstance(
      TournamentBannersSource tournamentBannersSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    return new GameTournamentUseCase(tournamentBannersSource, preferencesDictionaryLanguageSource, preferencesUILanguageSource);
  }
}
