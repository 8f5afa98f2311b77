/*
 * Builds the splash screen's object graph and injects SplashScreenActivity from it. The Builder
 * takes SplashModule and AppComponent, and initialize then creates every other module inline and
 * wires scoped providers from the leaves up. Only the presenter's provider is kept as a field.
 * Within one component each source and use case is a single instance, so, for example,
 * PremiumUseCase and PremiumEndConnectionUseCase share one in-app source and the one billing
 * client behind it.
 */
package ru.fenranor.lingo.splash.injection;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.ConfigService;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.in_app.InAppClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase_Factory;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase_Factory;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl_ProvideFactory;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.SplashPresenter;
import ru.fenranor.lingo.splash.SplashPresenter_Factory;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity_MembersInjector;
import ru.fenranor.lingo.splash.source.ApplyDBSource;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl_ProvideApplyDBSourceFactory;
import ru.fenranor.lingo.splash.source.ClearImageCacheSource;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl_ProvideControllerUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.FirstRunSource;
import ru.fenranor.lingo.splash.source.FirstRunSourceImpl;
import ru.fenranor.lingo.splash.source.FirstRunSourceImpl_ProvideFirstRunSourceFactory;
import ru.fenranor.lingo.splash.source.InitDBSource;
import ru.fenranor.lingo.splash.source.InitDBSourceImpl;
import ru.fenranor.lingo.splash.source.InitDBSourceImpl_ProvideInitDBSourceFactory;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSource;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSource;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceImpl;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.source.SlidesCountSource;
import ru.fenranor.lingo.splash.source.SlidesCountSourceImpl;
import ru.fenranor.lingo.splash.source.SlidesCountSourceImpl_ProvideSlidesCountSourceFactory;
import ru.fenranor.lingo.splash.source.UnpackZipSource;
import ru.fenranor.lingo.splash.source.UnpackZipSourceImpl;
import ru.fenranor.lingo.splash.source.UnpackZipSourceImpl_ProvideUnpackZipSourceFactory;
import ru.fenranor.lingo.splash.source.UnpackZipStatusSource;
import ru.fenranor.lingo.splash.source.UnpackZipStatusSourceImpl;
import ru.fenranor.lingo.splash.source.UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.PremiumUseCase;
import ru.fenranor.lingo.splash.usecase.PremiumUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.SplashUseCase;
import ru.fenranor.lingo.splash.usecase.SplashUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.UpdateStatisticsUseCase;
import ru.fenranor.lingo.splash.usecase.UpdateStatisticsUseCase_Factory;

/**
 * The splash screen's graph: the splash chain (first-run database fill, guest login and sync,
 * statistics, premium check, lesson config, routing) over SplashModule's context, billing client
 * and device language, the source modules and AppComponent.
 */
public final class DaggerSplashComponent {
  /**
   * Private, so graphs come only from builder().
   */
  private DaggerSplashComponent() {
  }

  /**
   * Fresh Builder each time. Components from separate builders share nothing except what
   * AppComponent returns.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required by build(). It supplies the context, the billing client and a language string.
     */
    private SplashModule splashModule;

    /**
     * Required by build(). The component keeps it for inject and for the adapter providers.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException, and a repeated call overwrites the earlier
     * module.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * Same null rejection as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either requirement is missing. Unlike the sign-up graph, no
     * module instances are passed on, because initialize creates them itself.
     */
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SplashComponentImpl(splashModule, appComponent);
    }
  }

  /**
   * Holds only the presenter provider. Every other provider is a local in initialize, passed into
   * the factories that build the presenter's chain.
   */
  private static final class SplashComponentImpl implements SplashComponent {
    /**
     * Kept for inject, which asks it for settings and both analytics objects on each call.
     */
    private final AppComponent appComponent;

    private Provider<SplashPresenter> splashPresenterProvider;

    /**
     * Construction leaves all wiring to initialize. No object in the chain is built until the
     * presenter is first requested.
     */
    private SplashComponentImpl(SplashModule splashModule, AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(splashModule, appComponent);
    }

    /**
     * Statements run in dependency order. A local can be passed on only after its declaration, so
     * moving a line above a provider it takes stops compiling instead of failing at runtime.
     */
    private void initialize(final SplashModule splashModule, final AppComponent appComponent) {
      // Unscoped adapter shared by the dictionary, UI-language, user, sync-time, first-run,
      // updated, unzip-status, remind and onboarding sources.
      Provider<PreferencesClient> getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      // Database client adapter, used by the database user source and the local lesson config
      // source.
      Provider<DBClient> getDBClientProvider = new GetDBClientProvider(appComponent);
      // Scoped, so the unzip source, the database init source and the image cache source all get
      // one Context.
      Provider<Context> provideContextProvider = DoubleCheck.provider(SplashModule_ProvideContextFactory.create(splashModule));
      // One billing client per component, and only the in-app premium source takes it.
      Provider<InAppClient> provideBillingProcessorClientProvider = DoubleCheck.provider(SplashModule_ProvideBillingProcessorClientFactory.create(splashModule));
      // A scoped String read from SplashModule once and passed only to SplashUseCase, as its last
      // argument.
      Provider<String> provideLanguageProvider = DoubleCheck.provider(SplashModule_ProvideLanguageFactory.create(splashModule));

      // Language source shared by the dictionary and UI-language preference sources and by
      // SplashUseCase.
      Provider<DBLanguagesSource> provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(new DBLanguagesSourceImpl()));
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(new PreferencesDictionaryLanguageSourceImpl(), getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(new PreferencesUILanguageSourceImpl(), getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      Provider<PreferencesUserSource> providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(new PreferencesUserSourceImpl(), getPreferencesClientProvider));
      Provider<DBUserSource> provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(new DBUserSourceImpl(), getDBClientProvider));
      // Built from the preferences user, dictionary-language and database user sources. Both the
      // premium user use case and the controller login use this instance.
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      Provider<PremiumUserUseCase> premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
      // Remote premium source over its own subscription service adapter, shared by the controller
      // login and premium use cases.
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(new PremiumRemoteSourceImpl(), new GetSubscriptionsServiceProvider(appComponent)));
      // Local premium source, also shared by the controller login and premium use cases.
      Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(new PremiumLocalSourceImpl()));
      // Shared by PremiumUseCase and PremiumEndConnectionUseCase, so both work on the same billing
      // client instance.
      Provider<PremiumInAppSource> premiumInAppSourceProvider = DoubleCheck.provider(PremiumInAppSourceImpl_ProvideFactory.create(new PremiumInAppSourceImpl(), provideBillingProcessorClientProvider));
      Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(new PreferencesSyncTimeSourceImpl(), getPreferencesClientProvider));
      Provider<ControllerUserSource> provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(new ControllerUserSourceImpl()));
      Provider<ApplyDBSource> provideApplyDBSourceProvider = DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(new ApplyDBSourceImpl()));

      // The lesson config use case below combines the dictionary language with this local source
      // and a remote source that reads ConfigService through its own adapter.
      Provider<LessonConfigLocalSource> lessonConfigLocalSourceProvider = DoubleCheck.provider(LessonConfigLocalSourceImpl_ProvideFactory.create(new LessonConfigLocalSourceImpl(), getDBClientProvider));
      Provider<LessonConfigRemoteSource> lessonConfigRemoteSourceProvider = DoubleCheck.provider(LessonConfigRemoteSourceImpl_ProvideFactory.create(new LessonConfigRemoteSourceImpl(), new GetConfigServiceProvider(appComponent)));
      Provider<LessonConfigUseCase> lessonConfigUseCaseProvider = DoubleCheck.provider(LessonConfigUseCase_Factory.create(preferencesDictionaryLanguageSourceProvider, lessonConfigLocalSourceProvider, lessonConfigRemoteSourceProvider));
      // Same nine dependencies as in the sign-up graph, but every instance here belongs to this
      // component only.
      Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider = DoubleCheck.provider(ControllerLoginUseCase_Factory.create(getDBUserUseCaseProvider, premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider, providePreferencesUserSourceProvider, providePreferencesSyncTimeSourceProvider, preferencesDictionaryLanguageSourceProvider, provideControllerUserSourceProvider, provideApplyDBSourceProvider));
      // Sees the same premium user use case, remote source and local source as the controller
      // login.
      Provider<PremiumUseCase> premiumUseCaseProvider = DoubleCheck.provider(PremiumUseCase_Factory.create(premiumUserUseCaseProvider, premiumRemoteSourceProvider, premiumInAppSourceProvider, provideControllerPurchaseSourceProvider));
      // Needs only the controller user source, which the controller login also holds.
      Provider<UpdateStatisticsUseCase> updateStatisticsUseCaseProvider = DoubleCheck.provider(UpdateStatisticsUseCase_Factory.create(provideControllerUserSourceProvider));

      // The sources from here down are used only by SplashUseCase.
      Provider<FirstRunSource> provideFirstRunSourceProvider = DoubleCheck.provider(FirstRunSourceImpl_ProvideFirstRunSourceFactory.create(new FirstRunSourceImpl(), getPreferencesClientProvider));
      Provider<SlidesCountSource> provideSlidesCountSourceProvider = DoubleCheck.provider(SlidesCountSourceImpl_ProvideSlidesCountSourceFactory.create(new SlidesCountSourceImpl()));
      Provider<PreferencesUpdatedSource> provideUpdatedSourceProvider = DoubleCheck.provider(PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory.create(new PreferencesUpdatedSourceImpl(), getPreferencesClientProvider));
      Provider<UnpackZipSource> provideUnpackZipSourceProvider = DoubleCheck.provider(UnpackZipSourceImpl_ProvideUnpackZipSourceFactory.create(new UnpackZipSourceImpl(), provideContextProvider));
      Provider<UnpackZipStatusSource> provideUnpackZipStatusSourceProvider = DoubleCheck.provider(UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory.create(new UnpackZipStatusSourceImpl(), getPreferencesClientProvider));
      Provider<InitDBSource> provideInitDBSourceProvider = DoubleCheck.provider(InitDBSourceImpl_ProvideInitDBSourceFactory.create(new InitDBSourceImpl(), provideContextProvider));
      Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider = DoubleCheck.provider(PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(new PreferencesRemindSourceImpl(), getPreferencesClientProvider));
      Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider = DoubleCheck.provider(OnBoardingPassedSourceImpl_ProvideFactory.create(new OnBoardingPassedSourceImpl(), getPreferencesClientProvider));
      // Takes both the Application from AppComponent and SplashModule's context.
      Provider<ClearImageCacheSource> clearImageCacheSourceProvider = DoubleCheck.provider(ClearImageCacheSourceGlideImpl_ProvideFactory.create(new ClearImageCacheSourceGlideImpl(), new GetApplicationProvider(appComponent), provideContextProvider));

      // Joins four use cases with thirteen sources and the language string, in the order of
      // SplashUseCase's constructor. Every one of them is declared above, which the compiler
      // enforces for locals.
      Provider<SplashUseCase> splashUseCaseProvider = DoubleCheck.provider(SplashUseCase_Factory.create(lessonConfigUseCaseProvider, controllerLoginUseCaseProvider, premiumUseCaseProvider, updateStatisticsUseCaseProvider, provideFirstRunSourceProvider, provideSlidesCountSourceProvider, provideUpdatedSourceProvider, providePreferencesUserSourceProvider, provideUnpackZipSourceProvider, provideUnpackZipStatusSourceProvider, provideInitDBSourceProvider, provideDBLanguagesSourceProvider, providePreferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesRemindSourceProvider, onBoardingPassedSourceProvider, clearImageCacheSourceProvider, provideLanguageProvider));
      // Takes only the in-app source, the same instance PremiumUseCase holds.
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider = DoubleCheck.provider(PremiumEndConnectionUseCase_Factory.create(premiumInAppSourceProvider));
      // The only provider kept on the component. The presenter pairs the splash chain with the
      // end-connection use case.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(splashUseCaseProvider, premiumEndConnectionUseCaseProvider));
    }

    /**
     * Fills settings and two analytics objects fresh from AppComponent on every call, then the
     * scoped presenter. The first get() builds the whole chain, including the billing client.
     */
    @Override
    public void inject(SplashScreenActivity activity) {
      // A null from AppComponent throws NullPointerException here, which leaves the later members
      // unset.
      BaseActivity_MembersInjector.injectSettings(activity, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      SplashScreenActivity_MembersInjector.injectFbAnalytics(activity, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      SplashScreenActivity_MembersInjector.injectAfAnalytics(activity, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
      SplashScreenActivity_MembersInjector.injectPresenter(activity, splashPresenterProvider.get());
    }

    /**
     * Adapter over getPreferencesClient that caches nothing: each get() asks AppComponent again
     * and throws on null.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    /**
     * Same adapter pattern for the database client.
     */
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

    /**
     * Same adapter pattern for the subscription service, created inline for the remote premium
     * source.
     */
    private static final class GetSubscriptionsServiceProvider implements Provider<PremiumService> {
      private final AppComponent appComponent;

      GetSubscriptionsServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PremiumService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionsService());
      }
    }

    /**
     * Same adapter pattern for ConfigService, used only by the remote lesson config source.
     */
    private static final class GetConfigServiceProvider implements Provider<ConfigService> {
      private final AppComponent appComponent;

      GetConfigServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getConfigService());
      }
    }

    /**
     * Same adapter pattern for the Application, used only by the image cache source.
     */
    private static final class GetApplicationProvider implements Provider<Application> {
      private final AppComponent appComponent;

      GetApplicationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
      }
    }
  }
}
