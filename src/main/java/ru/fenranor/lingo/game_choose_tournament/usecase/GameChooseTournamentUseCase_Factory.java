/*
 * Builds GameChooseTournamentUseCase objects for Dagger from four Providers, one for each
 * constructor dependency, which it keeps in final fields. Each get() call asks every provider for
 * a value and passes the four results to newInstance in the same order the constructor declares
 * them. create is a static route to the same constructor, and newInstance lets a caller that
 * already holds the dependencies build the use case without any providers.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSource;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class GameChooseTournamentUseCase_Factory implements Factory<GameChooseTournamentUseCase> {
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider;

  private final Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public GameChooseTournamentUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider,
      Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.tournamentInfoRemoteSourceProvider = tournamentInfoRemoteSourceProvider;
    this.tournamentInfoLocalSourceProvider = tournamentInfoLocalSourceProvider;
  }

  /**
   * Returns a new factory over the given providers, exactly as the constructor would.
   */
  public static GameChooseTournamentUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider,
      Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider) {
    return new GameChooseTournamentUseCase_Factory(preferencesDictionaryLanguageSourceProvider, gameUserSourceProvider, tournamentInfoRemoteSourceProvider, tournamentInfoLocalSourceProvider);
  }

  /**
   * Calls the use case constructor directly; the argument order must match that constructor's
   * parameter order, since the types alone would not catch two swapped parameters of the same
   * type.
   */
  public static GameChooseTournamentUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      GameUserSource gameUserSource, TournamentInfoRemoteSource tournamentInfoRemoteSource,
      TournamentInfoLocalSource tournamentInfoLocalSource) {
    return new GameChooseTournamentUseCase(preferencesDictionaryLanguageSource, gameUserSource, tournamentInfoRemoteSource, tournamentInfoLocalSource);
  }

  @Override
  public GameChooseTournamentUseCase get() {
    // Calls each provider once per get() and builds a new use case each time, so whether the four
    // dependencies are shared depends only on what the providers return.
    return newInstance(preferencesDictionaryLanguageSourceProvider.get(), gameUserSourceProvider.get(), tournamentInfoRemoteSourceProvider.get(), tournamentInfoLocalSourceProvider.get());
  }
}
