/*
 * Supplies GameRatingUseCase instances from eight source providers: the user, rating type and
 * title, tournament and game statistics in remote and plain form, and the dictionary language
 * preference. The providers are only stored at construction; each get resolves all eight and
 * builds a new use case through newInstance, so lookups happen per call rather than when the
 * factory is made.
 */
package ru.fenranor.lingo.game_rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSource;
import ru.fenranor.lingo.game_rating.source.RatingTitleSource;
import ru.fenranor.lingo.game_rating.source.RatingTypeSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class GameRatingUseCase_Factory implements Factory<GameRatingUseCase> {
  /**
   * One provider per constructor parameter of GameRatingUseCase; each is final and set once in the
   * constructor.
   */
  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<RatingTypeSource> ratingTypeSourceProvider;

  private final Provider<RatingTitleSource> ratingTitleSourceProvider;

  private final Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider;

  private final Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider;

  private final Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider;

  private final Provider<GameStatisticsSource> gameStatisticsSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * Stores the providers without calling them, so no source is obtained until get.
   */
  public GameRatingUseCase_Factory(Provider<GameUserSource> gameUserSourceProvider,
      Provider<RatingTypeSource> ratingTypeSourceProvider,
      Provider<RatingTitleSource> ratingTitleSourceProvider,
      Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider,
      Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider,
      Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider,
      Provider<GameStatisticsSource> gameStatisticsSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.ratingTypeSourceProvider = ratingTypeSourceProvider;
    this.ratingTitleSourceProvider = ratingTitleSourceProvider;
    this.tournamentStatisticsRemoteSourceProvider = tournamentStatisticsRemoteSourceProvider;
    this.tournamentStatisticsSourceProvider = tournamentStatisticsSourceProvider;
    this.gameStatisticsRemoteSourceProvider = gameStatisticsRemoteSourceProvider;
    this.gameStatisticsSourceProvider = gameStatisticsSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  @Override
  public GameRatingUseCase get() {
    // Providers are resolved left to right in the order of GameRatingUseCase's constructor
    // parameters, e.g. the fourth argument is the tournament remote source and the sixth the game
    // remote source; because the eight parameter types are distinct, a mismatched order here or in
    // newInstance fails to compile.
    return newInstance(gameUserSourceProvider.get(), ratingTypeSourceProvider.get(), ratingTitleSourceProvider.get(), tournamentStatisticsRemoteSourceProvider.get(), tournamentStatisticsSourceProvider.get(), gameStatisticsRemoteSourceProvider.get(), gameStatisticsSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor; it does nothing beyond
   * wrapping the providers.
   */
  public static GameRatingUseCase_Factory create(Provider<GameUserSource> gameUserSourceProvider,
      Provider<RatingTypeSource> ratingTypeSourceProvider,
      Provider<RatingTitleSource> ratingTitleSourceProvider,
      Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider,
      Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider,
      Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider,
      Provider<GameStatisticsSource> gameStatisticsSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new GameRatingUseCase_Factory(gameUserSourceProvider, ratingTypeSourceProvider, ratingTitleSourceProvider, tournamentStatisticsRemoteSourceProvider, tournamentStatisticsSourceProvider, gameStatisticsRemoteSourceProvider, gameStatisticsSourceProvider, preferencesDictionaryLanguageSourceProvider);
  }

  /**
   * Builds a use case directly from sources already resolved, bypassing the providers; get
   * delegates here, so both paths construct the use case the same way.
   */
  public static GameRatingUseCase newInstance(GameUserSource gameUserSource,
      RatingTypeSource ratingTypeSource, RatingTitleSource ratingTitleSource,
      TournamentStatisticsRemoteSource tournamentStatisticsRemoteSource,
      TournamentStatisticsSource tournamentStatisticsSource,
      GameStatisticsRemoteSource gameStatisticsRemoteSource,
      GameStatisticsSource gameStatisticsSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new GameRatingUseCase(gameUserSource, ratingTypeSource, ratingTitleSource, tournamentStatisticsRemoteSource, tournamentStatisticsSource, gameStatisticsRemoteSource, gameStatisticsSource, preferencesDictionaryLanguageSource);
  }
}
