/*
 * Dagger component that wires the app's single shared objects: Android objects, preferences, REST
 * services (two of them over one shared Retrofit), analytics, the database client, a socket
 * game-server client with its SSL options and response subject, and in-memory lesson storage.
 * Builder collects modules and substitutes defaults for all but AndroidModule. AppComponentImpl
 * wraps every binding in DoubleCheck, so each object is built lazily on first request and then
 * reused for the component's lifetime. Getters hand out those instances, and the inject methods
 * set the shared Settings on activities, services and receivers.
 */
package ru.fenranor.lingo.common.injection;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.socket.client.IO;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.app.activity.NeedToRepeatActivity;
import ru.fenranor.lingo.app.receivers.DownloadReceiver;
import ru.fenranor.lingo.app.receivers.DownloadReceiver_MembersInjector;
import ru.fenranor.lingo.app.service.NotificationService;
import ru.fenranor.lingo.app.service.NotificationService_MembersInjector;
import ru.fenranor.lingo.app.service.ReminderService;
import ru.fenranor.lingo.app.service.ReminderService_MembersInjector;
import ru.fenranor.lingo.app.service.UpdateService;
import ru.fenranor.lingo.app.service.UpdateService_MembersInjector;
import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.GameServerResponse;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.ConfigService;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient_Factory;
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;
import ru.fenranor.lingo.common.injection.modules.AnalyticsModule;
import ru.fenranor.lingo.common.injection.modules.AnalyticsModule_ProvideAppsFlyerFactory;
import ru.fenranor.lingo.common.injection.modules.AnalyticsModule_ProvideFBAnalyticsFactory;
import ru.fenranor.lingo.common.injection.modules.AndroidModule;
import ru.fenranor.lingo.common.injection.modules.AndroidModule_ProvideAppFactory;
import ru.fenranor.lingo.common.injection.modules.AndroidModule_ProvideApplicationFactory;
import ru.fenranor.lingo.common.injection.modules.AndroidModule_ProvideSettingsFactory;
import ru.fenranor.lingo.common.injection.modules.GameServerClientNew;
import ru.fenranor.lingo.common.injection.modules.GameServerClientNew_ProvideGameServerFactory;
import ru.fenranor.lingo.common.injection.modules.GameServerModule;
import ru.fenranor.lingo.common.injection.modules.GameServerModule_ProvideGsonFactory;
import ru.fenranor.lingo.common.injection.modules.GameServerModule_ProvideOptionsFactory;
import ru.fenranor.lingo.common.injection.modules.GameServerModule_ProvideSslContextFactory;
import ru.fenranor.lingo.common.injection.modules.GameServerModule_ProvideSubjectFactory;
import ru.fenranor.lingo.common.injection.modules.GameServerModule_ProvideTrustsFactory;
import ru.fenranor.lingo.common.injection.modules.MemoryStorageModule;
import ru.fenranor.lingo.common.injection.modules.MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory;
import ru.fenranor.lingo.common.injection.modules.PreferencesModule;
import ru.fenranor.lingo.common.injection.modules.PreferencesModule_ProvidePreferencesClientFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideConfigServiceFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideGsonFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideHttpCurlInterceptorFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideLoggingInterceptorFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideLoginServiceFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideOkHttpClientFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideRawRetrofitFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideSubscriptionsServiceFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideUpdateServiceFactory;
import ru.fenranor.lingo.common.injection.modules.RestServicesModule_ProvideVersionHeaderInterceptorFactory;

import rx.subjects.PublishSubject;

public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Every call returns a fresh Builder, so separate components share no module instances unless
   * the same ones are passed in.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Each module field stays null until its setter is called or build fills in a default.
     */
    private PreferencesModule preferencesModule;

    private RestServicesModule restServicesModule;

    private AndroidModule androidModule;

    private AnalyticsModule analyticsModule;

    private GameServerModule gameServerModule;

    private GameServerClientNew gameServerClientNew;

    private MemoryStorageModule memoryStorageModule;

    private Builder() {
    }

    /**
     * Modules left unset get a new default instance that is stored back on the Builder, so a
     * second build reuses those same modules.
     */
    public AppComponent build() {
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (restServicesModule == null) {
        this.restServicesModule = new RestServicesModule();
      }
      // AndroidModule has no default: if androidModule was never called, checkBuilderRequirement
      // throws IllegalStateException and no component is built.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (gameServerModule == null) {
        this.gameServerModule = new GameServerModule();
      }
      if (gameServerClientNew == null) {
        this.gameServerClientNew = new GameServerClientNew();
      }
      if (memoryStorageModule == null) {
        this.memoryStorageModule = new MemoryStorageModule();
      }
      return new AppComponentImpl(preferencesModule, restServicesModule, androidModule, analyticsModule, gameServerModule, gameServerClientNew, memoryStorageModule);
    }

    /**
     * Each setter rejects null with NullPointerException through checkNotNull and returns the
     * Builder for chaining, so passing null can't be used to fall back to the default.
     */
    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder restServicesModule(RestServicesModule restServicesModule) {
      this.restServicesModule = Preconditions.checkNotNull(restServicesModule);
      return this;
    }

    /**
     * This is the one setter build requires; the Application, LingoApp and Settings bindings come
     * from this module.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder gameServerModule(GameServerModule gameServerModule) {
      this.gameServerModule = Preconditions.checkNotNull(gameServerModule);
      return this;
    }

    public Builder gameServerClientNew(GameServerClientNew gameServerClientNew) {
      this.gameServerClientNew = Preconditions.checkNotNull(gameServerClientNew);
      return this;
    }

    public Builder memoryStorageModule(MemoryStorageModule memoryStorageModule) {
      this.memoryStorageModule = Preconditions.checkNotNull(memoryStorageModule);
      return this;
    }
  }

  /**
   * Holds one Provider per binding. Each field is assigned exactly once, in initialize, and is
   * then read by the getters and inject helpers.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Application> provideApplicationProvider;

    private Provider<LingoApp> provideAppProvider;

    private Provider<Settings> provideSettingsProvider;

    private Provider<PreferencesClient> providePreferencesClientProvider;

    private Provider<Interceptor> provideVersionHeaderInterceptorProvider;

    private Provider<Interceptor> provideLoggingInterceptorProvider;

    private Provider<Interceptor> provideHttpCurlInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * This Gson comes from RestServicesModule and is used only to build Retrofit; getGson returns
     * the game-server Gson instead.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRawRetrofitProvider;

    private Provider<ConfigService> provideConfigServiceProvider;

    private Provider<LoginService> provideLoginServiceProvider;

    private Provider<UpdatesService> provideUpdateServiceProvider;

    private Provider<PremiumService> provideSubscriptionsServiceProvider;

    private Provider<FirebaseAnalytics> provideFBAnalyticsProvider;

    private Provider<AppsFlyerLib> provideAppsFlyerProvider;

    /**
     * DoubleCheck wraps a factory that makes a new DBClient per get, so the component still yields
     * a single DBClient.
     */
    private Provider<DBClient> dBClientProvider;

    /**
     * This Gson comes from GameServerModule; it is passed to the game-server client and returned
     * by getGson.
     */
    private Provider<Gson> provideGsonProvider2;

    private Provider<SSLContext> provideSslContextProvider;

    private Provider<X509TrustManager> provideTrustsProvider;

    private Provider<IO.Options> provideOptionsProvider;

    /**
     * The same subject instance is passed into the game-server client and returned by
     * getPusblishSubject, so callers get the object the client was built with.
     */
    private Provider<PublishSubject<GameServerResponse>> provideSubjectProvider;

    private Provider<GameServerClient> provideGameServerProvider;

    private Provider<LessonCategoriesContentStorage> provideLessonCategoriesContentStorageProvider;

    /**
     * All wiring happens in initialize; no bound object is constructed yet.
     */
    private AppComponentImpl(PreferencesModule preferencesModuleParam, RestServicesModule restServicesModuleParam, AndroidModule androidModuleParam, AnalyticsModule analyticsModuleParam, GameServerModule gameServerModuleParam, GameServerClientNew gameServerClientNewParam, MemoryStorageModule memoryStorageModuleParam) {

      initialize(preferencesModuleParam, restServicesModuleParam, androidModuleParam, analyticsModuleParam, gameServerModuleParam, gameServerClientNewParam, memoryStorageModuleParam);
    }

    /**
     * Assignment order matters. Each factory captures the Provider fields it depends on as they
     * stand at that point, so every dependency must be assigned before the line that passes it, or
     * null would be captured. DoubleCheck puts off the real construction until the first get.
     */
    private void initialize(final PreferencesModule preferencesModuleParam, final RestServicesModule restServicesModuleParam, final AndroidModule androidModuleParam, final AnalyticsModule analyticsModuleParam, final GameServerModule gameServerModuleParam, final GameServerClientNew gameServerClientNewParam, final MemoryStorageModule memoryStorageModuleParam) {
      // Application, LingoApp and Settings all come from the caller-supplied AndroidModule.
      this.provideApplicationProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationFactory.create(androidModuleParam));
      this.provideAppProvider = DoubleCheck.provider(AndroidModule_ProvideAppFactory.create(androidModuleParam));
      this.provideSettingsProvider = DoubleCheck.provider(AndroidModule_ProvideSettingsFactory.create(androidModuleParam));
      // Needs provideAppProvider, which is assigned two lines above.
      this.providePreferencesClientProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesClientFactory.create(preferencesModuleParam, provideAppProvider));
      this.provideVersionHeaderInterceptorProvider = DoubleCheck.provider(RestServicesModule_ProvideVersionHeaderInterceptorFactory.create(restServicesModuleParam));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(RestServicesModule_ProvideLoggingInterceptorFactory.create(restServicesModuleParam));
      this.provideHttpCurlInterceptorProvider = DoubleCheck.provider(RestServicesModule_ProvideHttpCurlInterceptorFactory.create(restServicesModuleParam));
      // The OkHttpClient takes the three interceptors, all assigned just above.
      this.provideOkHttpClientProvider = DoubleCheck.provider(RestServicesModule_ProvideOkHttpClientFactory.create(restServicesModuleParam, provideVersionHeaderInterceptorProvider, provideLoggingInterceptorProvider, provideHttpCurlInterceptorProvider));
      this.provideGsonProvider = DoubleCheck.provider(RestServicesModule_ProvideGsonFactory.create(restServicesModuleParam));
      // Retrofit is built from that client and the REST Gson. ConfigService and PremiumService are
      // created from it, so both share one HTTP client.
      this.provideRawRetrofitProvider = DoubleCheck.provider(RestServicesModule_ProvideRawRetrofitFactory.create(restServicesModuleParam, provideOkHttpClientProvider, provideGsonProvider));
      this.provideConfigServiceProvider = DoubleCheck.provider(RestServicesModule_ProvideConfigServiceFactory.create(restServicesModuleParam, provideRawRetrofitProvider));
      // LoginService and UpdatesService take no providers, so in this graph they don't depend on
      // the shared Retrofit.
      this.provideLoginServiceProvider = DoubleCheck.provider(RestServicesModule_ProvideLoginServiceFactory.create(restServicesModuleParam));
      this.provideUpdateServiceProvider = DoubleCheck.provider(RestServicesModule_ProvideUpdateServiceFactory.create(restServicesModuleParam));
      this.provideSubscriptionsServiceProvider = DoubleCheck.provider(RestServicesModule_ProvideSubscriptionsServiceFactory.create(restServicesModuleParam, provideRawRetrofitProvider));
      // FirebaseAnalytics is built from LingoApp, while AppsFlyer needs nothing but its module.
      this.provideFBAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideFBAnalyticsFactory.create(analyticsModuleParam, provideAppProvider));
      this.provideAppsFlyerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAppsFlyerFactory.create(analyticsModuleParam));
      // DBClient_Factory.create returns its shared factory, so no module is involved.
      this.dBClientProvider = DoubleCheck.provider(DBClient_Factory.create());
      this.provideGsonProvider2 = DoubleCheck.provider(GameServerModule_ProvideGsonFactory.create(gameServerModuleParam));
      // The trust manager comes first, then the SSL context that uses it, then the socket options
      // built on that context. The fields are declared in a different order, which has no effect;
      // only assignment order counts.
      this.provideTrustsProvider = DoubleCheck.provider(GameServerModule_ProvideTrustsFactory.create(gameServerModuleParam));
      this.provideSslContextProvider = DoubleCheck.provider(GameServerModule_ProvideSslContextFactory.create(gameServerModuleParam, provideTrustsProvider));
      this.provideOptionsProvider = DoubleCheck.provider(GameServerModule_ProvideOptionsFactory.create(gameServerModuleParam, provideSslContextProvider));
      this.provideSubjectProvider = DoubleCheck.provider(GameServerModule_ProvideSubjectFactory.create(gameServerModuleParam));
      // The game-server client gets the options, the game-server Gson and the shared subject, all
      // assigned above.
      this.provideGameServerProvider = DoubleCheck.provider(GameServerClientNew_ProvideGameServerFactory.create(gameServerClientNewParam, provideOptionsProvider, provideGsonProvider2, provideSubjectProvider));
      // Lesson storage depends only on its module.
      this.provideLessonCategoriesContentStorageProvider = DoubleCheck.provider(MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory.create(memoryStorageModuleParam));
    }

    /**
     * Only the Settings member is set, through BaseActivity_MembersInjector, and it is the same
     * cached Settings every injected object receives.
     */
    private NeedToRepeatActivity injectNeedToRepeatActivity(NeedToRepeatActivity instance) {
      BaseActivity_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      return instance;
    }

    /**
     * Services and the receiver get that same cached Settings instance through their own members
     * injectors.
     */
    private UpdateService injectUpdateService(UpdateService instance) {
      UpdateService_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      return instance;
    }

    private ReminderService injectReminderService(ReminderService instance) {
      ReminderService_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      return instance;
    }

    private NotificationService injectNotificationService(NotificationService instance) {
      NotificationService_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      return instance;
    }

    private DownloadReceiver injectDownloadReceiver(DownloadReceiver instance) {
      DownloadReceiver_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      return instance;
    }

    /**
     * Each getter returns the component-wide cached object, and the first call also builds
     * whatever it depends on. For example, the first getConfigService builds the interceptors, the
     * OkHttpClient, the REST Gson and Retrofit, and a later getSubscriptionsService reuses that
     * Retrofit.
     */
    @Override
    public LingoApp getApp() {
      return provideAppProvider.get();
    }

    @Override
    public PreferencesClient getPreferencesClient() {
      // PreferencesClient is built from LingoApp, so the first call also creates LingoApp through
      // AndroidModule if that hasn't happened yet.
      return providePreferencesClientProvider.get();
    }

    @Override
    public Settings getSettings() {
      return provideSettingsProvider.get();
    }

    @Override
    public Application getApplication() {
      return provideApplicationProvider.get();
    }

    @Override
    public ConfigService getConfigService() {
      return provideConfigServiceProvider.get();
    }

    @Override
    public LoginService getLoginService() {
      return provideLoginServiceProvider.get();
    }

    @Override
    public UpdatesService getUpdatesService() {
      return provideUpdateServiceProvider.get();
    }

    @Override
    public PremiumService getSubscriptionsService() {
      // Returns PremiumService, built from the shared Retrofit.
      return provideSubscriptionsServiceProvider.get();
    }

    @Override
    public FirebaseAnalytics getFBAnalytics() {
      return provideFBAnalyticsProvider.get();
    }

    @Override
    public DBClient getDBClient() {
      return dBClientProvider.get();
    }

    @Override
    public GameServerClient getGameServerClient() {
      return provideGameServerProvider.get();
    }

    @Override
    public PublishSubject<GameServerResponse> getPusblishSubject() {
      // Returns the subject the game-server client was built with.
      return provideSubjectProvider.get();
    }

    @Override
    public Gson getGson() {
      // Returns the game-server Gson, not the one Retrofit uses.
      return provideGsonProvider2.get();
    }

    @Override
    public LessonCategoriesContentStorage getLessonCategoriesContentStorage() {
      return provideLessonCategoriesContentStorageProvider.get();
    }

    @Override
    public AppsFlyerLib getAppsFlyer() {
      return provideAppsFlyerProvider.get();
    }

    @Override
    public void inject(NeedToRepeatActivity needToRepeatActivity) {
      // Members injection changes the passed instance in place, and the helper's return value is
      // discarded.
      injectNeedToRepeatActivity(needToRepeatActivity);
    }

    @Override
    public void inject(UpdateService updateService) {
      injectUpdateService(updateService);
    }

    @Override
    public void inject(ReminderService reminderService) {
      injectReminderService(reminderService);
    }

    @Override
    public void inject(NotificationService notificationService) {
      injectNotificationService(notificationService);
    }

    @Override
    public void inject(DownloadReceiver downloadReceiver) {
      injectDownloadReceiver(downloadReceiver);
    }
  }
}
