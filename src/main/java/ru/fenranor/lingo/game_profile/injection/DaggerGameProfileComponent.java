/*
 * Assembles everything GameProfileActivity needs into one Dagger graph. builder() collects the
 * module instances and the AppComponent; build() fills in missing source modules and creates
 * GameProfileComponentImpl, whose initialize() wires one Provider per binding in dependency order.
 * Nothing is constructed during wiring: DoubleCheck makes each object on its first get() and keeps
 * it, so the first inject call brings the presenter's whole chain of use cases and sources into
 * being. The AppComponent's clients are reached through small bridge providers that ask the
 * AppComponent on every get().
 */
package ru.fenranor.lingo.game_profile.injection;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.ServerInviteTokenSource;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase_Factory;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase_Factory;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.game_profile.GameProfileActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.GameProfilePresenter;
import ru.fenranor.lingo.game_profile.GameProfilePresenter_Factory;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_profile.source.AcknowledgeSource;
import ru.fenranor.lingo.game_profile.source.AcknowledgeSourceImpl;
import ru.fenranor.lingo.game_profile.source.AcknowledgeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.ActionsSource;
import ru.fenranor.lingo.game_profile.source.ActionsSourceImpl;
import ru.fenranor.lingo.game_profile.source.ActionsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSource;
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSourceImpl;
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSource;
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSourceImpl;
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.GameStatisticSource;
import ru.fenranor.lingo.game_profile.source.GameStatisticSourceImpl;
import ru.fenranor.lingo.game_profile.source.GameStatisticSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSource;
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSourceImpl;
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSource;
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSourceImpl;
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.MoneyEngineSource;
import ru.fenranor.lingo.game_profile.source.MoneyEngineSourceImpl;
import ru.fenranor.lingo.game_profile.source.MoneyEngineSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSource;
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSourceImpl;
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase_Factory;
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase_Factory;
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase_Factory;
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase;
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase_Factory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl_ProvideFactory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl_ProvideFactory;

/**
 * Builds the lobby's graph on top of an AppComponent. Every binding except the AppComponent bridges
 * is wrapped in DoubleCheck, so one component gives one presenter, one set of use cases and one of
 * each source for the activity it injects.
 */
public final class DaggerGameProfileComponent {
  /**
   * Holds no state and cannot be instantiated; builder() is the only way in.
   */
  private DaggerGameProfileComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate activities get separate graphs, each with its
   * own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One built graph. Its Provider fields are set once in initialize() and not reassigned
   * afterwards, and the DoubleCheck ones keep their object for the life of this instance.
   * Injecting the same activity twice therefore hands it the same presenter, adapter and
   * behaviors.
   */
  private static final class GameProfileComponentImpl implements GameProfileComponent {
    /**
     * Used only for the direct lookups in injectGameProfileActivity (settings and the two
     * analytics objects); each bridge provider holds its own reference to the same AppComponent.
     */
    private final AppComponent appComponent;

    private final GameProfileComponentImpl gameProfileComponentImpl = this;

    /**
     * Bridge to the AppComponent's PreferencesClient, not cached here. Thirteen source bindings
     * take it, from the user and language preferences to the rate-app and action-select sources,
     * which makes it the most shared input in the graph.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    /**
     * Bridge to the AppComponent's DBClient; only the DB user source and the marked slide count
     * source read through it.
     */
    private Provider<DBClient> getDBClientProvider;

    /**
     * Bridge for the lesson category storage, used by LessonCategoriesContentSource alone.
     */
    private Provider<LessonCategoriesContentStorage> getLessonCategoriesContentStorageProvider;

    /**
     * Bridge for LoginService, used only by GetRemoteUserNameSource.
     */
    private Provider<LoginService> getLoginServiceProvider;

    /**
     * Bridge for UpdatesService, used only by RemoteCheckUpdateSource, which in turn feeds the
     * content update check.
     */
    private Provider<UpdatesService> getUpdatesServiceProvider;

    /**
     * Bridge for the GameServerClient; ServerClientSource and ServerInviteTokenSource both take
     * it.
     */
    private Provider<GameServerClient> getGameServerClientProvider;

    /**
     * Bridge for Gson; ServerClientSource is its only user here.
     */
    private Provider<Gson> getGsonProvider;

    /**
     * Context from GameProfileModule, cached once per graph; FileSource is its only consumer here.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Shared by the dictionary language and UI language sources, which both get this one cached
     * instance.
     */
    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    /**
     * One instance serves both GetDBUserUseCase and GameProfileUseCase.
     */
    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    /**
     * Taken by both GetDBUserUseCase and GameProfileUseCase. It depends on the DB languages
     * source, so its first get() builds that source first.
     */
    private Provider<PreferencesDictionaryLanguageSource> providePreferencesDictionaryLanguageSourceProvider;

    /**
     * Read only by GetDBUserUseCase.
     */
    private Provider<DBUserSource> provideDBUserSourceProvider;

    /**
     * Built from the user, dictionary language and DB user sources; the same instance goes into
     * both GameProfileUseCase and GameProfileActionsUseCase.
     */
    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    /**
     * Avatar upload time source; ClearAvatarUseCase and GameProfileUseCase receive the same
     * instance.
     */
    private Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider;

    /**
     * Avatar local name source, the second preference input of ClearAvatarUseCase, which
     * GameProfileUseCase also receives directly.
     */
    private Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider;

    /**
     * File source built on the module's context; shared by ClearAvatarUseCase and
     * GameProfileUseCase.
     */
    private Provider<FileSource> fileSourceProvider;

    /**
     * Combines the two avatar preference sources with the file source; consumed by
     * GameProfileUseCase.
     */
    private Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider;

    /**
     * Preference-backed update time source; its only consumer is CheckContentUpdateUseCase.
     */
    private Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

    /**
     * Remote half of the update check, built over the UpdatesService bridge.
     */
    private Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider;

    /**
     * Combines the update time source with the remote check; consumed by GameProfileUseCase.
     */
    private Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

    /**
     * The most widely shared cached source: GameProfileUseCase, ShowRateAppUseCase and
     * GameProfileActionsUseCase all receive this one instance.
     */
    private Provider<GameUserSource> gameUserSourceProvider;

    /**
     * Game statistic source; built from its module alone and consumed only by GameProfileUseCase.
     */
    private Provider<GameStatisticSource> gameStatisticSourceProvider;

    /**
     * UI language source, built on the PreferencesClient bridge and the shared DB languages
     * source; GameProfileUseCase is its only consumer.
     */
    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    /**
     * This field and the two after it hold preference-backed sources that only GameProfileUseCase
     * reads.
     */
    private Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

    private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

    private Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider;

    /**
     * Built from KeySourceImpl alone, without any AppComponent client.
     */
    private Provider<KeySource> provideKeySourceProvider;

    /**
     * The acknowledge and remote user name sources also go only into GameProfileUseCase; the
     * remote user name source is the only one that reaches LoginService.
     */
    private Provider<AcknowledgeSource> acknowledgeSourceProvider;

    private Provider<GetRemoteUserNameSource> getRemoteUserNameSourceProvider;

    /**
     * Sends to the game server; GameProfileUseCase and SendServerEventUseCase share this one
     * instance.
     */
    private Provider<ServerClientSource> serverClientSourceProvider;

    /**
     * Invite token source over the GameServerClient bridge; unlike ServerClientSource, it takes no
     * Gson.
     */
    private Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider;

    /**
     * Remote game config source; built from its module alone and consumed by GameProfileUseCase
     * alongside the local config source.
     */
    private Provider<GameConfigRemoteSource> gameConfigRemoteSourceProvider;

    /**
     * Its binding works on GameController state instead of an AppComponent client, so it needs no
     * bridge.
     */
    private Provider<GameConfigLocalSource> gameConfigLocalSourceProvider;

    /**
     * The recent games source and both money sources take only their own modules and feed
     * GameProfileUseCase alone.
     */
    private Provider<RecentGamesRemoteSource> recentGamesRemoteSourceProvider;

    private Provider<MoneyConfigRemoteSource> moneyConfigRemoteSourceProvider;

    private Provider<MoneyEngineSource> moneyEngineSourceProvider;

    /**
     * Updating state preference source, the last of GameProfileUseCase's inputs to be wired.
     */
    private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

    /**
     * The largest node in the graph: twenty-five providers go into it, so the first get() here
     * builds most of the graph.
     */
    private Provider<GameProfileUseCase> gameProfileUseCaseProvider;

    /**
     * The rate-app shown time and needed sources both sit on the PreferencesClient bridge and are
     * consumed only by ShowRateAppUseCase.
     */
    private Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider;

    private Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider;

    /**
     * Built from the two rate-app preference sources and the shared game user source.
     */
    private Provider<ShowRateAppUseCase> showRateAppUseCaseProvider;

    /**
     * Wraps the shared ServerClientSource and is one of the presenter's four use cases.
     */
    private Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

    /**
     * This field and the next three hold the sources of GameProfileActionsUseCase. Among them,
     * only the marked slide count source uses DBClient, and only the lesson content source uses
     * the category storage.
     */
    private Provider<ActionsSource> actionsSourceProvider;

    private Provider<DBMarkedSlideCountSource> dBMarkedSlideCountSourceProvider;

    private Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider;

    private Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider;

    /**
     * Built from GetDBUserUseCase, the shared game user source and the four action sources.
     */
    private Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider;

    /**
     * The root of the graph: every provider above reaches the activity through its four use cases.
     */
    private Provider<GameProfilePresenter> gameProfilePresenterProvider;

    /**
     * Two bindings of the same GetProfileBehavior type, each from its own GameProfileModule method
     * and each written to its own activity field; nothing else in the graph depends on them.
     */
    private Provider<GetProfileBehavior> provideGoogleGetProfileBehaviorProvider;

    private Provider<GetProfileBehavior> provideFacebookGetProfileBehaviorProvider;

    /**
     * The actions list adapter and its layout manager come straight from GameProfileModule,
     * outside the presenter chain.
     */
    private Provider<ActionsAdapter> provideActionsAdapterProvider;

    private Provider<LinearLayoutManager> provideActionsLayoutManagerProvider;

    /**
     * Two StartGameBehavior bindings, the online one and the offline one, each from its own module
     * method; the activity receives both.
     */
    private Provider<StartGameBehavior> provideStartOnlineGameBehaviorProvider;

    private Provider<StartGameBehavior> provideStartOfflineGameBehaviorProvider;

    /**
     * Takes every module instance plus the AppComponent. build() has already filled any module the
     * caller left unset, so none of them arrives null.
     */
    private GameProfileComponentImpl(GameProfileModule gameProfileModuleParam, ActionsSourceImpl actionsSourceImplParam, PreferencesActionSelectSourceImpl preferencesActionSelectSourceImplParam, DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImplParam, LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam, AcknowledgeSourceImpl acknowledgeSourceImplParam, GameStatisticSourceImpl gameStatisticSourceImplParam, GetRemoteUserNameSourceImpl getRemoteUserNameSourceImplParam, GameConfigRemoteSourceImpl gameConfigRemoteSourceImplParam, RecentGamesRemoteSourceImpl recentGamesRemoteSourceImplParam, MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImplParam, MoneyEngineSourceImpl moneyEngineSourceImplParam, PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam, PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImplParam, GameUserSourceImpl gameUserSourceImplParam, GameConfigLocalSourceImpl gameConfigLocalSourceImplParam, ServerClientSourceImpl serverClientSourceImplParam, ServerInviteTokenSourceImpl serverInviteTokenSourceImplParam, RateAppPollNeededSourceImpl rateAppPollNeededSourceImplParam, RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImplParam, DBUserSourceImpl dBUserSourceImplParam, KeySourceImpl keySourceImplParam, DBLanguagesSourceImpl dBLanguagesSourceImplParam, PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam, PreferencesUserSourceImpl preferencesUserSourceImplParam, PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam, PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam, PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam, RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImplParam, PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImplParam, PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImplParam, FileSourceImpl fileSourceImplParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(gameProfileModuleParam, actionsSourceImplParam, preferencesActionSelectSourceImplParam, dBMarkedSlideCountSourceImplParam, lessonCategoriesContentSourceImplParam, acknowledgeSourceImplParam, gameStatisticSourceImplParam, getRemoteUserNameSourceImplParam, gameConfigRemoteSourceImplParam, recentGamesRemoteSourceImplParam, moneyConfigRemoteSourceImplParam, moneyEngineSourceImplParam, preferencesIsUpdatedSourceImplParam, preferencesNoLoginGameTokenSourceImplParam, gameUserSourceImplParam, gameConfigLocalSourceImplParam, serverClientSourceImplParam, serverInviteTokenSourceImplParam, rateAppPollNeededSourceImplParam, rateAppPollShownTimeSourceImplParam, dBUserSourceImplParam, keySourceImplParam, dBLanguagesSourceImplParam, preferencesDictionaryLanguageSourceImplParam, preferencesUILanguageSourceImplParam, preferencesUserSourceImplParam, preferencesSocialNetworkSourceImplParam, preferencesUpdateTimeSourceImplParam, preferencesUpdatingStateSourceImplParam, remoteCheckUpdateSourceImplParam, preferencesAvatarUploadTimeSourceImplParam, preferencesAvatarLocalNameSourceImplParam, fileSourceImplParam, appComponentParam);
    }

    /**
     * Order matters: each provider is assigned before the factories that take it.
     */
    private void initialize(final GameProfileModule gameProfileModuleParam, final ActionsSourceImpl actionsSourceImplParam, final PreferencesActionSelectSourceImpl preferencesActionSelectSourceImplParam, final DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImplParam, final LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam, final AcknowledgeSourceImpl acknowledgeSourceImplParam, final GameStatisticSourceImpl gameStatisticSourceImplParam, final GetRemoteUserNameSourceImpl getRemoteUserNameSourceImplParam, final GameConfigRemoteSourceImpl gameConfigRemoteSourceImplParam, final RecentGamesRemoteSourceImpl recentGamesRemoteSourceImplParam, final MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImplParam, final MoneyEngineSourceImpl moneyEngineSourceImplParam, final PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam, final PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImplParam, final GameUserSourceImpl gameUserSourceImplParam, final GameConfigLocalSourceImpl gameConfigLocalSourceImplParam, final ServerClientSourceImpl serverClientSourceImplParam, final ServerInviteTokenSourceImpl serverInviteTokenSourceImplParam, final RateAppPollNeededSourceImpl rateAppPollNeededSourceImplParam, final RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImplParam, final DBUserSourceImpl dBUserSourceImplParam, final KeySourceImpl keySourceImplParam, final DBLanguagesSourceImpl dBLanguagesSourceImplParam, final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam, final PreferencesUserSourceImpl preferencesUserSourceImplParam, final PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam, final PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam, final PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam, final RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImplParam, final PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImplParam, final PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImplParam, final FileSourceImpl fileSourceImplParam, final AppComponent appComponentParam) {
      // The seven bridges come first because the sources below take them. They are plain Provider
      // objects, so each get() asks the AppComponent again, and any caching is left to the
      // AppComponent.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
      this.getLessonCategoriesContentStorageProvider = new GetLessonCategoriesContentStorageProvider(appComponentParam);
      this.getLoginServiceProvider = new GetLoginServiceProvider(appComponentParam);
      this.getUpdatesServiceProvider = new GetUpdatesServiceProvider(appComponentParam);
      this.getGameServerClientProvider = new GetGameServerClientProvider(appComponentParam);
      this.getGsonProvider = new GetGsonProvider(appComponentParam);
      // From here on every binding is wrapped in DoubleCheck. Wrapping only stores the factory;
      // the object is made on the first get() and returned from then on.
      this.provideContextProvider = DoubleCheck.provider(GameProfileModule_ProvideContextFactory.create(gameProfileModuleParam));
      // Needs only its module, so it is wired before the two language sources that take it.
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      // Needs only the PreferencesClient bridge, so it can be wired this early.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
      // Takes the DB languages provider assigned just above. Moving this line before that one
      // would hand the factory a field that is still null.
      this.providePreferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // The DB user source reads through the DBClient bridge assigned at the top.
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
      // Worked order: this factory takes the user, dictionary language and DB user providers, so
      // those three lines must come before it. At its first get() it pulls each of them, and they
      // in turn pull the PreferencesClient, DB languages and DBClient bridges.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, providePreferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      // Both avatar preference sources need only the PreferencesClient bridge.
      this.preferencesAvatarUploadTimeSourceProvider = DoubleCheck.provider(PreferencesAvatarUploadTimeSourceImpl_ProvideFactory.create(preferencesAvatarUploadTimeSourceImplParam, getPreferencesClientProvider));
      this.preferencesAvatarLocalNameSourceProvider = DoubleCheck.provider(PreferencesAvatarLocalNameSourceImpl_ProvideFactory.create(preferencesAvatarLocalNameSourceImplParam, getPreferencesClientProvider));
      // FileSource gets the cached module context, so every file source call in this graph uses
      // one Context object.
      this.fileSourceProvider = DoubleCheck.provider(FileSourceImpl_ProvideFactory.create(fileSourceImplParam, provideContextProvider));
      // The two avatar preference sources and the file source are assigned just above, because
      // this factory needs all three.
      this.clearAvatarUseCaseProvider = DoubleCheck.provider(ClearAvatarUseCase_Factory.create(preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, fileSourceProvider));
      // The update time source and the remote check below are the two inputs of
      // CheckContentUpdateUseCase.
      this.preferencesUpdateTimeSourceProvider = DoubleCheck.provider(PreferencesUpdateTimeSourceImpl_ProvideFactory.create(preferencesUpdateTimeSourceImplParam, getPreferencesClientProvider));
      // Takes the UpdatesService bridge, not the AppComponent itself.
      this.remoteCheckUpdateSourceProvider = DoubleCheck.provider(RemoteCheckUpdateSourceImpl_ProvideFactory.create(remoteCheckUpdateSourceImplParam, getUpdatesServiceProvider));
      this.checkContentUpdateUseCaseProvider = DoubleCheck.provider(CheckContentUpdateUseCase_Factory.create(preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider));
      // Takes no client, so it only has to be wired somewhere before its three consumers.
      this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
      this.gameStatisticSourceProvider = DoubleCheck.provider(GameStatisticSourceImpl_ProvideFactory.create(gameStatisticSourceImplParam));
      // Also takes the DB languages provider, so like the dictionary source it has to stay after
      // that assignment.
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.preferencesIsUpdatedSourceProvider = DoubleCheck.provider(PreferencesIsUpdatedSourceImpl_ProvideFactory.create(preferencesIsUpdatedSourceImplParam, getPreferencesClientProvider));
      // The social network and no-login token sources, like the is-updated source above, need only
      // the PreferencesClient bridge.
      this.providePreferencesSocialNetworkSourceProvider = DoubleCheck.provider(PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(preferencesSocialNetworkSourceImplParam, getPreferencesClientProvider));
      this.preferencesNoLoginGameTokenSourceProvider = DoubleCheck.provider(PreferencesNoLoginGameTokenSourceImpl_ProvideFactory.create(preferencesNoLoginGameTokenSourceImplParam, getPreferencesClientProvider));
      // The key, acknowledge, remote config, recent games and money sources take only their module
      // instance and depend on nothing else in this graph.
      this.provideKeySourceProvider = DoubleCheck.provider(KeySourceImpl_ProvideKeySourceFactory.create(keySourceImplParam));
      this.acknowledgeSourceProvider = DoubleCheck.provider(AcknowledgeSourceImpl_ProvideFactory.create(acknowledgeSourceImplParam));
      // The only binding built on the LoginService bridge.
      this.getRemoteUserNameSourceProvider = DoubleCheck.provider(GetRemoteUserNameSourceImpl_ProvideFactory.create(getRemoteUserNameSourceImplParam, getLoginServiceProvider));
      // Takes the GameServerClient and Gson bridges. Because it is a DoubleCheck, the same
      // ServerClientSource goes to GameProfileUseCase and to SendServerEventUseCase.
      this.serverClientSourceProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImplParam, getGameServerClientProvider, getGsonProvider));
      this.serverInviteTokenSourceProvider = DoubleCheck.provider(ServerInviteTokenSourceImpl_ProvideFactory.create(serverInviteTokenSourceImplParam, getGameServerClientProvider));
      this.gameConfigRemoteSourceProvider = DoubleCheck.provider(GameConfigRemoteSourceImpl_ProvideFactory.create(gameConfigRemoteSourceImplParam));
      // The local config source keeps its Config in GameController state, so it takes nothing from
      // this graph.
      this.gameConfigLocalSourceProvider = DoubleCheck.provider(GameConfigLocalSourceImpl_ProvideFactory.create(gameConfigLocalSourceImplParam));
      this.recentGamesRemoteSourceProvider = DoubleCheck.provider(RecentGamesRemoteSourceImpl_ProvideFactory.create(recentGamesRemoteSourceImplParam));
      this.moneyConfigRemoteSourceProvider = DoubleCheck.provider(MoneyConfigRemoteSourceImpl_ProvideFactory.create(moneyConfigRemoteSourceImplParam));
      this.moneyEngineSourceProvider = DoubleCheck.provider(MoneyEngineSourceImpl_ProvideFactory.create(moneyEngineSourceImplParam));
      this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(preferencesUpdatingStateSourceImplParam, getPreferencesClientProvider));
      // The last of its twenty-five inputs, preferencesUpdatingStateSourceProvider, is assigned on
      // the line just above, so this call cannot move earlier. Its avatar and file inputs are the
      // same DoubleCheck providers ClearAvatarUseCase got, so both use cases act on one instance
      // of each.
      this.gameProfileUseCaseProvider = DoubleCheck.provider(GameProfileUseCase_Factory.create(getDBUserUseCaseProvider, clearAvatarUseCaseProvider, checkContentUpdateUseCaseProvider, gameUserSourceProvider, gameStatisticSourceProvider, providePreferencesUILanguageSourceProvider, providePreferencesDictionaryLanguageSourceProvider, preferencesIsUpdatedSourceProvider, providePreferencesSocialNetworkSourceProvider, preferencesNoLoginGameTokenSourceProvider, providePreferencesUserSourceProvider, provideKeySourceProvider, acknowledgeSourceProvider, getRemoteUserNameSourceProvider, serverClientSourceProvider, serverInviteTokenSourceProvider, gameConfigRemoteSourceProvider, gameConfigLocalSourceProvider, recentGamesRemoteSourceProvider, moneyConfigRemoteSourceProvider, moneyEngineSourceProvider, preferencesUpdatingStateSourceProvider, preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, fileSourceProvider));
      // The two rate-app sources are assigned before ShowRateAppUseCase, which takes them together
      // with the game user source.
      this.rateAppPollShownTimeSourceProvider = DoubleCheck.provider(RateAppPollShownTimeSourceImpl_ProvideFactory.create(rateAppPollShownTimeSourceImplParam, getPreferencesClientProvider));
      this.rateAppPollNeededSourceProvider = DoubleCheck.provider(RateAppPollNeededSourceImpl_ProvideFactory.create(rateAppPollNeededSourceImplParam, getPreferencesClientProvider));
      // Reuses the game user source already wired for GameProfileUseCase instead of creating a new
      // one.
      this.showRateAppUseCaseProvider = DoubleCheck.provider(ShowRateAppUseCase_Factory.create(rateAppPollShownTimeSourceProvider, rateAppPollNeededSourceProvider, gameUserSourceProvider));
      // Takes the shared ServerClientSource, not a new one.
      this.sendServerEventUseCaseProvider = DoubleCheck.provider(SendServerEventUseCase_Factory.create(serverClientSourceProvider));
      // The actions source takes nothing but its module.
      this.actionsSourceProvider = DoubleCheck.provider(ActionsSourceImpl_ProvideFactory.create(actionsSourceImplParam));
      // The second user of the DBClient bridge, after the DB user source.
      this.dBMarkedSlideCountSourceProvider = DoubleCheck.provider(DBMarkedSlideCountSourceImpl_ProvideFactory.create(dBMarkedSlideCountSourceImplParam, getDBClientProvider));
      this.preferencesActionSelectSourceProvider = DoubleCheck.provider(PreferencesActionSelectSourceImpl_ProvideFactory.create(preferencesActionSelectSourceImplParam, getPreferencesClientProvider));
      // The only binding on the lesson categories storage bridge.
      this.lessonCategoriesContentSourceProvider = DoubleCheck.provider(LessonCategoriesContentSourceImpl_ProvideFactory.create(lessonCategoriesContentSourceImplParam, getLessonCategoriesContentStorageProvider));
      // Also reuses GetDBUserUseCase and the game user source, so profile loading and the actions
      // list read through the same instances.
      this.gameProfileActionsUseCaseProvider = DoubleCheck.provider(GameProfileActionsUseCase_Factory.create(getDBUserUseCaseProvider, gameUserSourceProvider, actionsSourceProvider, dBMarkedSlideCountSourceProvider, preferencesActionSelectSourceProvider, lessonCategoriesContentSourceProvider));
      // Assigned after all four of its use cases. Getting it in injectGameProfileActivity is what
      // first builds the whole chain.
      this.gameProfilePresenterProvider = DoubleCheck.provider(GameProfilePresenter_Factory.create(gameProfileUseCaseProvider, showRateAppUseCaseProvider, sendServerEventUseCaseProvider, gameProfileActionsUseCaseProvider));
      // The remaining six bindings take only GameProfileModule, so their order among themselves
      // does not matter; each is still cached per graph.
      this.provideGoogleGetProfileBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideGoogleGetProfileBehaviorFactory.create(gameProfileModuleParam));
      this.provideFacebookGetProfileBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideFacebookGetProfileBehaviorFactory.create(gameProfileModuleParam));
      // Adapter and layout manager are cached, so repeated inject calls give the activity the same
      // adapter object.
      this.provideActionsAdapterProvider = DoubleCheck.provider(GameProfileModule_ProvideActionsAdapterFactory.create(gameProfileModuleParam));
      this.provideActionsLayoutManagerProvider = DoubleCheck.provider(GameProfileModule_ProvideActionsLayoutManagerFactory.create(gameProfileModuleParam));
      // Here the online starter comes from GameProfileModule, not from GamePlayModule's binding of
      // the same type, which belongs to the play screen's own component.
      this.provideStartOnlineGameBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideStartOnlineGameBehaviorFactory.create(gameProfileModuleParam));
      this.provideStartOfflineGameBehaviorProvider = DoubleCheck.provider(GameProfileModule_ProvideStartOfflineGameBehaviorFactory.create(gameProfileModuleParam));
    }

    /**
     * Can be called more than once. Every DoubleCheck field returns its cached object, so a second
     * call writes the same presenter, adapter and behaviors again.
     */
    @Override
    public void inject(GameProfileActivity activity) {
      injectGameProfileActivity(activity);
    }

    /**
     * Writes the fields in a fixed order: settings first through the base activity's injector,
     * then the activity's own members. Each AppComponent getter result is null-checked, so a null
     * client fails here instead of later inside the activity.
     */
    private GameProfileActivity injectGameProfileActivity(GameProfileActivity instance) {
      // Settings are read from the AppComponent on every inject call and are not cached by this
      // graph.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // The two GetProfileBehavior fields are filled from their two cached providers.
      GameProfileActivity_MembersInjector.injectGoogleBehavior(instance, provideGoogleGetProfileBehaviorProvider.get());
      GameProfileActivity_MembersInjector.injectFacebookBehavior(instance, provideFacebookGetProfileBehaviorProvider.get());
      // Both analytics objects come straight from the AppComponent, with no provider field in
      // between.
      GameProfileActivity_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      GameProfileActivity_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
      // The first get() here builds GameProfileUseCase, ShowRateAppUseCase, SendServerEventUseCase
      // and GameProfileActionsUseCase, plus every source they need.
      GameProfileActivity_MembersInjector.injectPresenter(instance, gameProfilePresenterProvider.get());
      GameProfileActivity_MembersInjector.injectActionsAdapter(instance, provideActionsAdapterProvider.get());
      GameProfileActivity_MembersInjector.injectActionsLayoutManager(instance, provideActionsLayoutManagerProvider.get());
      // The online and offline starters are two separate cached objects, injected into two fields.
      GameProfileActivity_MembersInjector.injectStartOnlineGameBehavior(instance, provideStartOnlineGameBehaviorProvider.get());
      GameProfileActivity_MembersInjector.injectStartOfflineGameBehavior(instance, provideStartOfflineGameBehaviorProvider.get());
      return instance;
    }

    /**
     * Bridge type: it holds the AppComponent and passes each get() to the matching getter with a
     * null check. The six classes below follow the same pattern for their own clients.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // Throws from the null check if the AppComponent returns null, so sources never receive a
        // null client.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    private static final class GetDBClientProvider implements Provider<DBClient> {
      private final AppComponent appComponent;

      GetDBClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DBClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
      }
    }

    private static final class GetLessonCategoriesContentStorageProvider implements Provider<LessonCategoriesContentStorage> {
      private final AppComponent appComponent;

      GetLessonCategoriesContentStorageProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LessonCategoriesContentStorage get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLessonCategoriesContentStorage());
      }
    }

    private static final class GetLoginServiceProvider implements Provider<LoginService> {
      private final AppComponent appComponent;

      GetLoginServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoginService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLoginService());
      }
    }

    private static final class GetUpdatesServiceProvider implements Provider<UpdatesService> {
      private final AppComponent appComponent;

      GetUpdatesServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpdatesService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUpdatesService());
      }
    }

    private static final class GetGameServerClientProvider implements Provider<GameServerClient> {
      private final AppComponent appComponent;

      GetGameServerClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GameServerClient get() {
        // A null GameServerClient from the AppComponent throws here whenever a server source asks
        // for it.
        return Preconditions.checkNotNullFromComponent(appComponent.getGameServerClient());
      }
    }

    private static final class GetGsonProvider implements Provider<Gson> {
      private final AppComponent appComponent;

      GetGsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Gson get() {
        // Gson is fetched from the AppComponent again on each get(); only ServerClientSource's
        // factory holds this provider.
        return Preconditions.checkNotNullFromComponent(appComponent.getGson());
      }
    }
  }

  /**
   * gameProfileModule and appComponent are required; every source module that is not set falls back
   * to a default instance.
   */
  public static final class Builder {
    /**
     * The only module without a fallback: build() checks it before anything else and fails when it
     * was never set.
     */
    private GameProfileModule gameProfileModule;

    /**
     * Every source module field starts null and changes only through its setter. build() fills
     * each field that is still null with a default before the graph is made.
     */
    private ActionsSourceImpl actionsSourceImpl;

    private PreferencesActionSelectSourceImpl preferencesActionSelectSourceImpl;

    private DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImpl;

    private LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl;

    private AcknowledgeSourceImpl acknowledgeSourceImpl;

    private GameStatisticSourceImpl gameStatisticSourceImpl;

    private GetRemoteUserNameSourceImpl getRemoteUserNameSourceImpl;

    private GameConfigRemoteSourceImpl gameConfigRemoteSourceImpl;

    private RecentGamesRemoteSourceImpl recentGamesRemoteSourceImpl;

    private MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImpl;

    private MoneyEngineSourceImpl moneyEngineSourceImpl;

    private PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl;

    private PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private GameConfigLocalSourceImpl gameConfigLocalSourceImpl;

    private ServerClientSourceImpl serverClientSourceImpl;

    private ServerInviteTokenSourceImpl serverInviteTokenSourceImpl;

    private RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl;

    private RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl;

    private PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl;

    private PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl;

    private PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl;

    private FileSourceImpl fileSourceImpl;

    /**
     * Required like gameProfileModule, but checked last in build(), after the defaults are filled.
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * checkNotNull rejects null right at this call, and the method returns this for chaining;
     * calling it again replaces the earlier module.
     */
    public Builder gameProfileModule(GameProfileModule gameProfileModule) {
      this.gameProfileModule = Preconditions.checkNotNull(gameProfileModule);
      return this;
    }

    /**
     * Optional: a module set here replaces the default build() would otherwise create. Null is
     * rejected at this call, not at build().
     */
    public Builder actionsSourceImpl(ActionsSourceImpl actionsSourceImpl) {
      this.actionsSourceImpl = Preconditions.checkNotNull(actionsSourceImpl);
      return this;
    }

    public Builder preferencesActionSelectSourceImpl(PreferencesActionSelectSourceImpl preferencesActionSelectSourceImpl) {
      this.preferencesActionSelectSourceImpl = Preconditions.checkNotNull(preferencesActionSelectSourceImpl);
      return this;
    }

    public Builder dBMarkedSlideCountSourceImpl(DBMarkedSlideCountSourceImpl dBMarkedSlideCountSourceImpl) {
      this.dBMarkedSlideCountSourceImpl = Preconditions.checkNotNull(dBMarkedSlideCountSourceImpl);
      return this;
    }

    public Builder lessonCategoriesContentSourceImpl(LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl) {
      this.lessonCategoriesContentSourceImpl = Preconditions.checkNotNull(lessonCategoriesContentSourceImpl);
      return this;
    }

    public Builder acknowledgeSourceImpl(AcknowledgeSourceImpl acknowledgeSourceImpl) {
      this.acknowledgeSourceImpl = Preconditions.checkNotNull(acknowledgeSourceImpl);
      return this;
    }

    public Builder gameStatisticSourceImpl(GameStatisticSourceImpl gameStatisticSourceImpl) {
      this.gameStatisticSourceImpl = Preconditions.checkNotNull(gameStatisticSourceImpl);
      return this;
    }

    public Builder getRemoteUserNameSourceImpl(GetRemoteUserNameSourceImpl getRemoteUserNameSourceImpl) {
      this.getRemoteUserNameSourceImpl = Preconditions.checkNotNull(getRemoteUserNameSourceImpl);
      return this;
    }

    public Builder gameConfigRemoteSourceImpl(GameConfigRemoteSourceImpl gameConfigRemoteSourceImpl) {
      this.gameConfigRemoteSourceImpl = Preconditions.checkNotNull(gameConfigRemoteSourceImpl);
      return this;
    }

    public Builder recentGamesRemoteSourceImpl(RecentGamesRemoteSourceImpl recentGamesRemoteSourceImpl) {
      this.recentGamesRemoteSourceImpl = Preconditions.checkNotNull(recentGamesRemoteSourceImpl);
      return this;
    }

    public Builder moneyConfigRemoteSourceImpl(MoneyConfigRemoteSourceImpl moneyConfigRemoteSourceImpl) {
      this.moneyConfigRemoteSourceImpl = Preconditions.checkNotNull(moneyConfigRemoteSourceImpl);
      return this;
    }

    public Builder moneyEngineSourceImpl(MoneyEngineSourceImpl moneyEngineSourceImpl) {
      this.moneyEngineSourceImpl = Preconditions.checkNotNull(moneyEngineSourceImpl);
      return this;
    }

    public Builder preferencesIsUpdatedSourceImpl(PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl) {
      this.preferencesIsUpdatedSourceImpl = Preconditions.checkNotNull(preferencesIsUpdatedSourceImpl);
      return this;
    }

    public Builder preferencesNoLoginGameTokenSourceImpl(PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImpl) {
      this.preferencesNoLoginGameTokenSourceImpl = Preconditions.checkNotNull(preferencesNoLoginGameTokenSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder gameConfigLocalSourceImpl(GameConfigLocalSourceImpl gameConfigLocalSourceImpl) {
      this.gameConfigLocalSourceImpl = Preconditions.checkNotNull(gameConfigLocalSourceImpl);
      return this;
    }

    /**
     * The module given here is the one that both GameProfileUseCase and SendServerEventUseCase
     * draw their ServerClientSource from.
     */
    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    public Builder serverInviteTokenSourceImpl(ServerInviteTokenSourceImpl serverInviteTokenSourceImpl) {
      this.serverInviteTokenSourceImpl = Preconditions.checkNotNull(serverInviteTokenSourceImpl);
      return this;
    }

    public Builder rateAppPollNeededSourceImpl(RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl) {
      this.rateAppPollNeededSourceImpl = Preconditions.checkNotNull(rateAppPollNeededSourceImpl);
      return this;
    }

    public Builder rateAppPollShownTimeSourceImpl(RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImpl) {
      this.rateAppPollShownTimeSourceImpl = Preconditions.checkNotNull(rateAppPollShownTimeSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder keySourceImpl(KeySourceImpl keySourceImpl) {
      this.keySourceImpl = Preconditions.checkNotNull(keySourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesSocialNetworkSourceImpl(PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      this.preferencesSocialNetworkSourceImpl = Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    public Builder preferencesUpdateTimeSourceImpl(PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl) {
      this.preferencesUpdateTimeSourceImpl = Preconditions.checkNotNull(preferencesUpdateTimeSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl = Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    public Builder remoteCheckUpdateSourceImpl(RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl) {
      this.remoteCheckUpdateSourceImpl = Preconditions.checkNotNull(remoteCheckUpdateSourceImpl);
      return this;
    }

    public Builder preferencesAvatarUploadTimeSourceImpl(PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl) {
      this.preferencesAvatarUploadTimeSourceImpl = Preconditions.checkNotNull(preferencesAvatarUploadTimeSourceImpl);
      return this;
    }

    public Builder preferencesAvatarLocalNameSourceImpl(PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl) {
      this.preferencesAvatarLocalNameSourceImpl = Preconditions.checkNotNull(preferencesAvatarLocalNameSourceImpl);
      return this;
    }

    public Builder fileSourceImpl(FileSourceImpl fileSourceImpl) {
      this.fileSourceImpl = Preconditions.checkNotNull(fileSourceImpl);
      return this;
    }

    /**
     * The AppComponent given here is used by every bridge provider and by the direct lookups in
     * injectGameProfileActivity.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks gameProfileModule, fills defaults for the thirty-two optional source modules, checks
     * appComponent, then builds the graph. Example: builder().gameProfileModule(m).build() without
     * appComponent fills every default and then throws IllegalStateException at the final check.
     * The defaults are written into the builder, so a second build() on the same builder reuses
     * those module objects while still making a new graph with new cached instances.
     */
    public GameProfileComponent build() {
      Preconditions.checkBuilderRequirement(gameProfileModule, GameProfileModule.class);
      // When no module was set, a new one is created with its no-argument constructor.
      if (actionsSourceImpl == null) {
        this.actionsSourceImpl = new ActionsSourceImpl();
      }
      if (preferencesActionSelectSourceImpl == null) {
        this.preferencesActionSelectSourceImpl = new PreferencesActionSelectSourceImpl();
      }
      if (dBMarkedSlideCountSourceImpl == null) {
        this.dBMarkedSlideCountSourceImpl = new DBMarkedSlideCountSourceImpl();
      }
      if (lessonCategoriesContentSourceImpl == null) {
        this.lessonCategoriesContentSourceImpl = new LessonCategoriesContentSourceImpl();
      }
      if (acknowledgeSourceImpl == null) {
        this.acknowledgeSourceImpl = new AcknowledgeSourceImpl();
      }
      if (gameStatisticSourceImpl == null) {
        this.gameStatisticSourceImpl = new GameStatisticSourceImpl();
      }
      if (getRemoteUserNameSourceImpl == null) {
        this.getRemoteUserNameSourceImpl = new GetRemoteUserNameSourceImpl();
      }
      if (gameConfigRemoteSourceImpl == null) {
        this.gameConfigRemoteSourceImpl = new GameConfigRemoteSourceImpl();
      }
      if (recentGamesRemoteSourceImpl == null) {
        this.recentGamesRemoteSourceImpl = new RecentGamesRemoteSourceImpl();
      }
      if (moneyConfigRemoteSourceImpl == null) {
        this.moneyConfigRemoteSourceImpl = new MoneyConfigRemoteSourceImpl();
      }
      if (moneyEngineSourceImpl == null) {
        this.moneyEngineSourceImpl = new MoneyEngineSourceImpl();
      }
      if (preferencesIsUpdatedSourceImpl == null) {
        this.preferencesIsUpdatedSourceImpl = new PreferencesIsUpdatedSourceImpl();
      }
      if (preferencesNoLoginGameTokenSourceImpl == null) {
        this.preferencesNoLoginGameTokenSourceImpl = new PreferencesNoLoginGameTokenSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      // Default local config module; its binding writes into GameController state, which the play
      // screen's component reaches through the same module.
      if (gameConfigLocalSourceImpl == null) {
        this.gameConfigLocalSourceImpl = new GameConfigLocalSourceImpl();
      }
      // Default server client module; the play screen and the leave dialog include the same module
      // in their own components.
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      if (serverInviteTokenSourceImpl == null) {
        this.serverInviteTokenSourceImpl = new ServerInviteTokenSourceImpl();
      }
      if (rateAppPollNeededSourceImpl == null) {
        this.rateAppPollNeededSourceImpl = new RateAppPollNeededSourceImpl();
      }
      if (rateAppPollShownTimeSourceImpl == null) {
        this.rateAppPollShownTimeSourceImpl = new RateAppPollShownTimeSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (keySourceImpl == null) {
        this.keySourceImpl = new KeySourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesSocialNetworkSourceImpl == null) {
        this.preferencesSocialNetworkSourceImpl = new PreferencesSocialNetworkSourceImpl();
      }
      if (preferencesUpdateTimeSourceImpl == null) {
        this.preferencesUpdateTimeSourceImpl = new PreferencesUpdateTimeSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (remoteCheckUpdateSourceImpl == null) {
        this.remoteCheckUpdateSourceImpl = new RemoteCheckUpdateSourceImpl();
      }
      if (preferencesAvatarUploadTimeSourceImpl == null) {
        // These last three fall back to the INSTANCE each class exposes instead of a new object,
        // so every graph built without them shares one module object.
        this.preferencesAvatarUploadTimeSourceImpl = PreferencesAvatarUploadTimeSourceImpl.INSTANCE;
      }
      if (preferencesAvatarLocalNameSourceImpl == null) {
        this.preferencesAvatarLocalNameSourceImpl = PreferencesAvatarLocalNameSourceImpl.INSTANCE;
      }
      if (fileSourceImpl == null) {
        this.fileSourceImpl = FileSourceImpl.INSTANCE;
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Passes the modules in the constructor's order. The impl keeps no module field of its own;
      // each module object is handed only to the factory create calls in initialize.
      return new GameProfileComponentImpl(gameProfileModule, actionsSourceImpl, preferencesActionSelectSourceImpl, dBMarkedSlideCountSourceImpl, lessonCategoriesContentSourceImpl, acknowledgeSourceImpl, gameStatisticSourceImpl, getRemoteUserNameSourceImpl, gameConfigRemoteSourceImpl, recentGamesRemoteSourceImpl, moneyConfigRemoteSourceImpl, moneyEngineSourceImpl, preferencesIsUpdatedSourceImpl, preferencesNoLoginGameTokenSourceImpl, gameUserSourceImpl, gameConfigLocalSourceImpl, serverClientSourceImpl, serverInviteTokenSourceImpl, rateAppPollNeededSourceImpl, rateAppPollShownTimeSourceImpl, dBUserSourceImpl, keySourceImpl, dBLanguagesSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUILanguageSourceImpl, preferencesUserSourceImpl, preferencesSocialNetworkSourceImpl, preferencesUpdateTimeSourceImpl, preferencesUpdatingStateSourceImpl, remoteCheckUpdateSourceImpl, preferencesAvatarUploadTimeSourceImpl, preferencesAvatarLocalNameSourceImpl, fileSourceImpl, appComponent);
    }
  }
}
