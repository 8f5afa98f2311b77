/*
 * Builds GameProfileUseCase objects for Dagger from twenty-five dependencies: three use cases and
 * twenty-two sources covering stored preferences, server access, game and money configuration,
 * statistics, recent games and avatar files. The constructor and create only keep the providers.
 * get() asks each provider once, in field order, and passes the results by position to
 * newInstance, which calls the GameProfileUseCase constructor. The class holds no other state, so
 * one factory can serve any number of get() calls, each returning a new use case.
 */
package ru.fenranor.lingo.game_profile.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerInviteTokenSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource;
import ru.fenranor.lingo.game_profile.source.AcknowledgeSource;
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSource;
import ru.fenranor.lingo.game_profile.source.GameStatisticSource;
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSource;
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSource;
import ru.fenranor.lingo.game_profile.source.MoneyEngineSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource;
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;

public final class GameProfileUseCase_Factory implements Factory<GameProfileUseCase> {
  /**
   * The first three providers yield use cases rather than sources. GetDBUserUseCase is also taken
   * by GameProfileActionsUseCase_Factory in this package.
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  /**
   * ClearAvatarUseCase_Factory builds ClearAvatarUseCase from the avatar upload-time, avatar
   * local-name and file sources, and this factory also takes those same three types directly
   * below. Whether the avatar use case and GameProfileUseCase end up holding the same objects
   * depends on how those types are bound, not on this class.
   */
  private final Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider;

  /**
   * CheckContentUpdateUseCase comes from the content_update_job package, which also supplies the
   * PreferencesUpdatingStateSource held further down.
   */
  private final Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

  /**
   * GameUserSource is also a dependency of GameProfileActionsUseCase and ShowRateAppUseCase, and
   * each of those factories asks its own provider for it.
   */
  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<GameStatisticSource> gameStatisticSourceProvider;

  /**
   * The UI-language, dictionary-language and social-network preference sources come from the
   * splash package, as does PreferencesUserSource. The is-updated and no-login token preference
   * sources belong to game_profile.
   */
  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  private final Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider;

  /**
   * PreferencesNoLoginGameTokenSource is the type produced by
   * PreferencesNoLoginGameTokenSourceImpl_ProvideFactory, whose get() never returns null.
   */
  private final Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider;

  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  private final Provider<KeySource> keySourceProvider;

  private final Provider<AcknowledgeSource> acknowledgeSourceProvider;

  private final Provider<GetRemoteUserNameSource> getRemoteUserNameSourceProvider;

  /**
   * ServerClientSource and ServerInviteTokenSource are the only dependencies drawn from the
   * common.source package.
   */
  private final Provider<ServerClientSource> serverClientSourceProvider;

  private final Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider;

  private final Provider<GameConfigRemoteSource> gameConfigRemoteSourceProvider;

  /**
   * GameConfigLocalSource comes from the game_play package while its remote counterpart above
   * comes from game_profile. The factory treats the two as unrelated dependencies and resolves
   * each on its own.
   */
  private final Provider<GameConfigLocalSource> gameConfigLocalSourceProvider;

  /**
   * RecentGamesRemoteSource is likewise the type produced by
   * RecentGamesRemoteSourceImpl_ProvideFactory.
   */
  private final Provider<RecentGamesRemoteSource> recentGamesRemoteSourceProvider;

  private final Provider<MoneyConfigRemoteSource> moneyConfigRemoteSourceProvider;

  private final Provider<MoneyEngineSource> moneyEngineSourceProvider;

  private final Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  /**
   * These last three providers repeat the dependencies of ClearAvatarUseCase. This factory
   * requests them itself, apart from whatever clearAvatarUseCaseProvider does to build its use
   * case.
   */
  private final Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider;

  private final Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider;

  private final Provider<FileSource> fileSourceProvider;

  /**
   * Only assigns fields; no provider is called, so a dependency that cannot be built shows up at
   * the first get(), not here. The twenty-five parameters keep the same order in create,
   * newInstance and the GameProfileUseCase constructor.
   */
  public GameProfileUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider,
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<GameStatisticSource> gameStatisticSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
      Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<KeySource> keySourceProvider, Provider<AcknowledgeSource> acknowledgeSourceProvider,
      Provider<GetRemoteUserNameSource> getRemoteUserNameSourceProvider,
      Provider<ServerClientSource> serverClientSourceProvider,
      Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider,
      Provider<GameConfigRemoteSource> gameConfigRemoteSourceProvider,
      Provider<GameConfigLocalSource> gameConfigLocalSourceProvider,
      Provider<RecentGamesRemoteSource> recentGamesRemoteSourceProvider,
      Provider<MoneyConfigRemoteSource> moneyConfigRemoteSourceProvider,
      Provider<MoneyEngineSource> moneyEngineSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider,
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<FileSource> fileSourceProvider) {
    // Assignment order mirrors the parameter list. Because every field is final, each must be
    // assigned exactly once in this constructor.
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.clearAvatarUseCaseProvider = clearAvatarUseCaseProvider;
    this.checkContentUpdateUseCaseProvider = checkContentUpdateUseCaseProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.gameStatisticSourceProvider = gameStatisticSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesIsUpdatedSourceProvider = preferencesIsUpdatedSourceProvider;
    this.preferencesSocialNetworkSourceProvider = preferencesSocialNetworkSourceProvider;
    this.preferencesNoLoginGameTokenSourceProvider = preferencesNoLoginGameTokenSourceProvider;
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
    this.keySourceProvider = keySourceProvider;
    this.acknowledgeSourceProvider = acknowledgeSourceProvider;
    this.getRemoteUserNameSourceProvider = getRemoteUserNameSourceProvider;
    this.serverClientSourceProvider = serverClientSourceProvider;
    this.serverInviteTokenSourceProvider = serverInviteTokenSourceProvider;
    this.gameConfigRemoteSourceProvider = gameConfigRemoteSourceProvider;
    this.gameConfigLocalSourceProvider = gameConfigLocalSourceProvider;
    this.recentGamesRemoteSourceProvider = recentGamesRemoteSourceProvider;
    this.moneyConfigRemoteSourceProvider = moneyConfigRemoteSourceProvider;
    this.moneyEngineSourceProvider = moneyEngineSourceProvider;
    this.preferencesUpdatingStateSourceProvider = preferencesUpdatingStateSourceProvider;
    this.preferencesAvatarUploadTimeSourceProvider = preferencesAvatarUploadTimeSourceProvider;
    this.preferencesAvatarLocalNameSourceProvider = preferencesAvatarLocalNameSourceProvider;
    this.fileSourceProvider = fileSourceProvider;
  }

  @Override
  public GameProfileUseCase get() {
    // Java evaluates these twenty-five calls left to right, so getDBUserUseCaseProvider is asked
    // first and fileSourceProvider last. If, say, the tenth provider
    // (preferencesNoLoginGameTokenSourceProvider) throws, the nine values already obtained are
    // dropped and the remaining fifteen are never requested. No value is checked for null before
    // the constructor call.
    return newInstance(getDBUserUseCaseProvider.get(), clearAvatarUseCaseProvider.get(), checkContentUpdateUseCaseProvider.get(), gameUserSourceProvider.get(), gameStatisticSourceProvider.get(), preferencesUILanguageSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesIsUpdatedSourceProvider.get(), preferencesSocialNetworkSourceProvider.get(), preferencesNoLoginGameTokenSourceProvider.get(), preferencesUserSourceProvider.get(), keySourceProvider.get(), acknowledgeSourceProvider.get(), getRemoteUserNameSourceProvider.get(), serverClientSourceProvider.get(), serverInviteTokenSourceProvider.get(), gameConfigRemoteSourceProvider.get(), gameConfigLocalSourceProvider.get(), recentGamesRemoteSourceProvider.get(), moneyConfigRemoteSourceProvider.get(), moneyEngineSourceProvider.get(), preferencesUpdatingStateSourceProvider.get(), preferencesAvatarUploadTimeSourceProvider.get(), preferencesAvatarLocalNameSourceProvider.get(), fileSourceProvider.get());
  }

  /**
   * Does the same as calling the constructor: it resolves nothing and adds no checks. Its
   * parameter list must change in step with the constructor's whenever dependencies are added or
   * removed.
   */
  public static GameProfileUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider,
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<GameStatisticSource> gameStatisticSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider,
      Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
      Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<KeySource> keySourceProvider, Provider<AcknowledgeSource> acknowledgeSourceProvider,
      Provider<GetRemoteUserNameSource> getRemoteUserNameSourceProvider,
      Provider<ServerClientSource> serverClientSourceProvider,
      Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider,
      Provider<GameConfigRemoteSource> gameConfigRemoteSourceProvider,
      Provider<GameConfigLocalSource> gameConfigLocalSourceProvider,
      Provider<RecentGamesRemoteSource> recentGamesRemoteSourceProvider,
      Provider<MoneyConfigRemoteSource> moneyConfigRemoteSourceProvider,
      Provider<MoneyEngineSource> moneyEngineSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider,
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<FileSource> fileSourceProvider) {
    return new GameProfileUseCase_Factory(getDBUserUseCaseProvider, clearAvatarUseCaseProvider, checkContentUpdateUseCaseProvider, gameUserSourceProvider, gameStatisticSourceProvider, preferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesIsUpdatedSourceProvider, preferencesSocialNetworkSourceProvider, preferencesNoLoginGameTokenSourceProvider, preferencesUserSourceProvider, keySourceProvider, acknowledgeSourceProvider, getRemoteUserNameSourceProvider, serverClientSourceProvider, serverInviteTokenSourceProvider, gameConfigRemoteSourceProvider, gameConfigLocalSourceProvider, recentGamesRemoteSourceProvider, moneyConfigRemoteSourceProvider, moneyEngineSourceProvider, preferencesUpdatingStateSourceProvider, preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, fileSourceProvider);
  }

  /**
   * Builds a GameProfileUseCase directly from ready values, bypassing the providers. Arguments are
   * matched by position, so a reordered parameter list compiles only where the swapped types are
   * assignable to each other; any other swap is a compile error.
   */
  public static GameProfileUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      ClearAvatarUseCase clearAvatarUseCase, CheckContentUpdateUseCase checkContentUpdateUseCase,
      GameUserSource gameUserSource, GameStatisticSource gameStatisticSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesIsUpdatedSource preferencesIsUpdatedSource,
      PreferencesSocialNetworkSource preferencesSocialNetworkSource,
      PreferencesNoLoginGameTokenSource preferencesNoLoginGameTokenSource,
      PreferencesUserSource preferencesUserSource, KeySource keySource,
      AcknowledgeSource acknowledgeSource, GetRemoteUserNameSource getRemoteUserNameSource,
      ServerClientSource serverClientSource, ServerInviteTokenSource serverInviteTokenSource,
      GameConfigRemoteSource gameConfigRemoteSource, GameConfigLocalSource gameConfigLocalSource,
      RecentGamesRemoteSource recentGamesRemoteSource,
      MoneyConfigRemoteSource moneyConfigRemoteSource, MoneyEngineSource moneyEngineSource,
      PreferencesUpdatingStateSource preferencesUpdatingStateSource,
      PreferencesAvatarUploadTimeSource preferencesAvatarUploadTimeSource,
      PreferencesAvatarLocalNameSource preferencesAvatarLocalNameSource, FileSource fileSource) {
    // Each call returns a new GameProfileUseCase. Any sharing of dependencies between instances
    // comes from the providers, not from this method.
    return new GameProfileUseCase(getDBUserUseCase, clearAvatarUseCase, checkContentUpdateUseCase, gameUserSource, gameStatisticSource, preferencesUILanguageSource, preferencesDictionaryLanguageSource, preferencesIsUpdatedSource, preferencesSocialNetworkSource, preferencesNoLoginGameTokenSource, preferencesUserSource, keySource, acknowledgeSource, getRemoteUserNameSource, serverClientSource, serverInviteTokenSource, gameConfigRemoteSource, gameConfigLocalSource, recentGamesRemoteSource, moneyConfigRemoteSource, moneyEngineSource, preferencesUpdatingStateSource, preferencesAvatarUploadTimeSource, preferencesAvatarLocalNameSource, fileSource);
  }
}
