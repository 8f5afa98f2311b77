/*
 * Creates GameMemorizeUseCase objects from providers of their dependencies. These are a database
 * user use case, the dictionary and UI language sources, the game user and game result sources,
 * and nine sources from the memorize package covering two kinds of score, local game, answers,
 * timer, playlist, scenario sequence, slides and card modes. create() stores the providers
 * unresolved, get() resolves every one and calls newInstance(), and newInstance() calls the
 * constructor, so each get() yields a new use case.
 */
package ru.fenranor.lingo.game_memorize;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSource;
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSource;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

/**
 * Builds GameMemorizeUseCase from its fourteen dependencies, in the constructor's order.
 */
public final class GameMemorizeUseCase_Factory implements Factory<GameMemorizeUseCase> {
  /**
   * A use case rather than a source; like every field, it is read only inside get().
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  /**
   * There are two score providers, one for the remote score source and one for the plain score
   * source, and both go to the constructor side by side.
   */
  private final Provider<MemorizeScoreRemoteSource> memorizeScoreRemoteSourceProvider;

  private final Provider<MemorizeScoreSource> memorizeScoreSourceProvider;

  /**
   * GameUserSource and GameResultSource come from the select_language and game_play packages
   * rather than from game_memorize.
   */
  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<GameResultSource> gameResultSourceProvider;

  /**
   * The seven providers from here on feed the remaining memorize sources, in the same order as the
   * constructor.
   */
  private final Provider<MemorizeLocalGameSource> memorizeLocalGameSourceProvider;

  private final Provider<MemorizeAnswersSource> memorizeAnswersSourceProvider;

  private final Provider<MemorizeTimerSource> memorizeTimerSourceProvider;

  private final Provider<MemorizePlaylistSource> memorizePlaylistSourceProvider;

  /**
   * Scenarios sequence, slides and card modes close the list, matching the last three constructor
   * parameters.
   */
  private final Provider<MemorizeScenariosSequenceSource> memorizeScenariosSequenceSourceProvider;

  private final Provider<MemorizeSlidesSource> memorizeSlidesSourceProvider;

  private final Provider<MemorizeCardModesSource> memorizeCardModesSourceProvider;

  /**
   * A provider may be shared with other factories; this class only holds references and does not
   * resolve them here.
   */
  public GameMemorizeUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<MemorizeScoreRemoteSource> memorizeScoreRemoteSourceProvider,
      Provider<MemorizeScoreSource> memorizeScoreSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<GameResultSource> gameResultSourceProvider,
      Provider<MemorizeLocalGameSource> memorizeLocalGameSourceProvider,
      Provider<MemorizeAnswersSource> memorizeAnswersSourceProvider,
      Provider<MemorizeTimerSource> memorizeTimerSourceProvider,
      Provider<MemorizePlaylistSource> memorizePlaylistSourceProvider,
      Provider<MemorizeScenariosSequenceSource> memorizeScenariosSequenceSourceProvider,
      Provider<MemorizeSlidesSource> memorizeSlidesSourceProvider,
      Provider<MemorizeCardModesSource> memorizeCardModesSourceProvider) {
    // There are no null checks here: a null provider is stored as is and fails with
    // NullPointerException only when get() calls it.
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.memorizeScoreRemoteSourceProvider = memorizeScoreRemoteSourceProvider;
    this.memorizeScoreSourceProvider = memorizeScoreSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.gameResultSourceProvider = gameResultSourceProvider;
    this.memorizeLocalGameSourceProvider = memorizeLocalGameSourceProvider;
    this.memorizeAnswersSourceProvider = memorizeAnswersSourceProvider;
    this.memorizeTimerSourceProvider = memorizeTimerSourceProvider;
    this.memorizePlaylistSourceProvider = memorizePlaylistSourceProvider;
    this.memorizeScenariosSequenceSourceProvider = memorizeScenariosSequenceSourceProvider;
    this.memorizeSlidesSourceProvider = memorizeSlidesSourceProvider;
    this.memorizeCardModesSourceProvider = memorizeCardModesSourceProvider;
  }

  /**
   * Every call resolves all fourteen providers, in constructor order, before constructing. If one
   * provider throws, no use case is made and the later providers are not asked.
   */
  @Override
  public GameMemorizeUseCase get() {
    // Because get() asks each provider anew, scoped providers hand back the same source objects to
    // every new use case, while unscoped ones hand back fresh objects.
    return newInstance(getDBUserUseCaseProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesUILanguageSourceProvider.get(), memorizeScoreRemoteSourceProvider.get(), memorizeScoreSourceProvider.get(), gameUserSourceProvider.get(), gameResultSourceProvider.get(), memorizeLocalGameSourceProvider.get(), memorizeAnswersSourceProvider.get(), memorizeTimerSourceProvider.get(), memorizePlaylistSourceProvider.get(), memorizeScenariosSequenceSourceProvider.get(), memorizeSlidesSourceProvider.get(), memorizeCardModesSourceProvider.get());
  }

  /**
   * Static entry point for components. It only wraps the providers, so calling it is cheap and
   * builds no dependency.
   */
  public static GameMemorizeUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<MemorizeScoreRemoteSource> memorizeScoreRemoteSourceProvider,
      Provider<MemorizeScoreSource> memorizeScoreSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<GameResultSource> gameResultSourceProvider,
      Provider<MemorizeLocalGameSource> memorizeLocalGameSourceProvider,
      Provider<MemorizeAnswersSource> memorizeAnswersSourceProvider,
      Provider<MemorizeTimerSource> memorizeTimerSourceProvider,
      Provider<MemorizePlaylistSource> memorizePlaylistSourceProvider,
      Provider<MemorizeScenariosSequenceSource> memorizeScenariosSequenceSourceProvider,
      Provider<MemorizeSlidesSource> memorizeSlidesSourceProvider,
      Provider<MemorizeCardModesSource> memorizeCardModesSourceProvider) {
    // Arguments must follow the constructor's parameter order, because the object is built
    // positionally.
    return new GameMemorizeUseCase_Factory(getDBUserUseCaseProvider, preferencesDictionaryLanguageSourceProvider, preferencesUILanguageSourceProvider, memorizeScoreRemoteSourceProvider, memorizeScoreSourceProvider, gameUserSourceProvider, gameResultSourceProvider, memorizeLocalGameSourceProvider, memorizeAnswersSourceProvider, memorizeTimerSourceProvider, memorizePlaylistSourceProvider, memorizeScenariosSequenceSourceProvider, memorizeSlidesSourceProvider, memorizeCardModesSourceProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies and is used by get().
   * Parameter order is the constructor's: database user use case, dictionary then UI language,
   * remote score then score, game user, game result, then local game, answers, timer, playlist,
   * scenarios sequence, slides and card modes.
   */
  public static GameMemorizeUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      MemorizeScoreRemoteSource memorizeScoreRemoteSource, MemorizeScoreSource memorizeScoreSource,
      GameUserSource gameUserSource, GameResultSource gameResultSource,
      MemorizeLocalGameSource memorizeLocalGameSource, MemorizeAnswersSource memorizeAnswersSource,
      MemorizeTimerSource memorizeTimerSource, MemorizePlaylistSource memorizePlaylistSource,
      MemorizeScenariosSequenceSource memorizeScenariosSequenceSource,
      MemorizeSlidesSource memorizeSlidesSource, MemorizeCardModesSource memorizeCardModesSource) {
    // Passes every argument through unchanged, in the same order as received.
    return new GameMemorizeUseCase(getDBUserUseCase, preferencesDictionaryLanguageSource, preferencesUILanguageSource, memorizeScoreRemoteSource, memorizeScoreSource, gameUserSource, gameResultSource, memorizeLocalGameSource, memorizeAnswersSource, memorizeTimerSource, memorizePlaylistSource, memorizeScenariosSequenceSource, memorizeSlidesSource, memorizeCardModesSource);
  }
}
