/*
 * Builds GamePlayUseCase objects from ten injected dependencies. The constructor and create store
 * one Provider per dependency, get pulls a value from every provider and passes them to
 * newInstance, and newInstance calls the GamePlayUseCase constructor. Each get call yields a new
 * GamePlayUseCase. Whether the sources inside it are shared between calls depends on the providers
 * passed in; a DoubleCheck-wrapped provider, for example, hands back one instance. The providers
 * are read only in get and never in the constructor, so a component can wire this factory before
 * its dependencies can be produced.
 */
package ru.fenranor.lingo.game_play.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerInviteTokenSource;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class GamePlayUseCase_Factory implements Factory<GamePlayUseCase> {
  /**
   * Providers are kept rather than values, so each dependency is resolved only when a use case is
   * actually built.
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  private final Provider<ServerClientSource> serverClientSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider;

  private final Provider<GameConfigLocalSource> gameConfigLocalSourceProvider;

  private final Provider<GameResultSource> gameResultSourceProvider;

  private final Provider<PlayListGameStatusSource> playListGameStatusSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public GamePlayUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<ServerClientSource> serverClientSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider,
      Provider<GameConfigLocalSource> gameConfigLocalSourceProvider,
      Provider<GameResultSource> gameResultSourceProvider,
      Provider<PlayListGameStatusSource> playListGameStatusSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    // No null check is made on the providers; a null one would only show up as a
    // NullPointerException when get runs.
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.sendServerEventUseCaseProvider = sendServerEventUseCaseProvider;
    this.serverClientSourceProvider = serverClientSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.serverInviteTokenSourceProvider = serverInviteTokenSourceProvider;
    this.gameConfigLocalSourceProvider = gameConfigLocalSourceProvider;
    this.gameResultSourceProvider = gameResultSourceProvider;
    this.playListGameStatusSourceProvider = playListGameStatusSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public GamePlayUseCase get() {
    // All ten providers are queried on every call, left to right, in the order the GamePlayUseCase
    // constructor expects. A provider that throws stops construction before the later dependencies
    // are resolved.
    return newInstance(getDBUserUseCaseProvider.get(), sendServerEventUseCaseProvider.get(), serverClientSourceProvider.get(), gameUserSourceProvider.get(), serverInviteTokenSourceProvider.get(), gameConfigLocalSourceProvider.get(), gameResultSourceProvider.get(), playListGameStatusSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesUILanguageSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor, used by a component to wire the factory; its parameter
   * order must match the constructor's.
   */
  public static GamePlayUseCase_Factory create(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<ServerClientSource> serverClientSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider,
      Provider<GameConfigLocalSource> gameConfigLocalSourceProvider,
      Provider<GameResultSource> gameResultSourceProvider,
      Provider<PlayListGameStatusSource> playListGameStatusSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new GamePlayUseCase_Factory(getDBUserUseCaseProvider, sendServerEventUseCaseProvider, serverClientSourceProvider, gameUserSourceProvider, serverInviteTokenSourceProvider, gameConfigLocalSourceProvider, gameResultSourceProvider, playListGameStatusSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesUILanguageSourceProvider);
  }

  /**
   * Lets a caller build a GamePlayUseCase from values already at hand, bypassing the providers; it
   * adds no null checks of its own.
   */
  public static GamePlayUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      SendServerEventUseCase sendServerEventUseCase, ServerClientSource serverClientSource,
      GameUserSource gameUserSource, ServerInviteTokenSource serverInviteTokenSource,
      GameConfigLocalSource gameConfigLocalSource, GameResultSource gameResultSource,
      PlayListGameStatusSource playListGameStatusSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    // Arguments pass straight through in the same positions. Adding a dependency to
    // GamePlayUseCase therefore means extending this list together with the fields, the
    // constructor, create and get.
    return new GamePlayUseCase(getDBUserUseCase, sendServerEventUseCase, serverClientSource, gameUserSource, serverInviteTokenSource, gameConfigLocalSource, gameResultSource, playListGameStatusSource, preferencesDictionaryLanguageSource, preferencesUILanguageSource);
  }
}
