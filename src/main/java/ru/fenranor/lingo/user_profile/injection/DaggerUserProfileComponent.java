/*
 * Wires UserProfileActivity's settings, presenter and statistics helper from a UserProfileModule,
 * two optional statistics source modules and an AppComponent. The Builder collects these, and
 * build() checks the two required ones and fills in the optional ones. UserProfileComponentImpl
 * then creates every Provider field in initialize, in dependency order. The DoubleCheck providers
 * build their objects lazily, so nothing behind them exists until inject() first asks for the
 * presenter and helper. The call order is: set the module and AppComponent on the Builder, call
 * build(), then call inject() for the activity.
 */
package ru.fenranor.lingo.user_profile.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase_Factory;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase_Factory;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSource;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase_Factory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.ApplyDBSource;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl_ProvideApplyDBSourceFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl_ProvideControllerUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase_Factory;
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
import ru.fenranor.lingo.user_profile.UserProfileActivity;
import ru.fenranor.lingo.user_profile.UserProfileActivity_MembersInjector;
import ru.fenranor.lingo.user_profile.UserProfilePresenter;
import ru.fenranor.lingo.user_profile.UserProfilePresenter_Factory;
import ru.fenranor.lingo.user_profile.UserProfileUseCase;
import ru.fenranor.lingo.user_profile.UserProfileUseCase_Factory;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSource;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSourceImpl;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSource;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSourceImpl;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSourceImpl_ProvideFactory;

/**
 * Builds the profile screen's graph on top of an AppComponent: its statistics sources, the
 * logout chain (which ends in a fresh controller login) and the period helper.
 */
public final class DaggerUserProfileComponent {
  /**
   * Only the static builder() creates anything; the outer class itself is never instantiated.
   */
  private DaggerUserProfileComponent() {
  }

  /**
   * Each call gives a fresh Builder, and each build() from it gives a component with its own
   * DoubleCheck caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required; build() throws IllegalStateException naming UserProfileModule if it was never set.
     */
    private UserProfileModule userProfileModule;

    /**
     * Optional, like the slide count module below; build() puts a new instance here when none was
     * passed, and the module's provide() is what the binding calls.
     */
    private DBStatisticsSourceImpl dBStatisticsSourceImpl;

    private DBSlidesCountSourceImpl dBSlidesCountSourceImpl;

    /**
     * Required parent that supplies PreferencesClient, DBClient, PremiumService and the activity's
     * settings.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build(); a second
     * call replaces the first module.
     */
    public Builder userProfileModule(UserProfileModule userProfileModule) {
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }

    /**
     * Same null check; passing an instance lets a caller choose the module object used for the
     * statistics binding.
     */
    public Builder dBStatisticsSourceImpl(DBStatisticsSourceImpl dBStatisticsSourceImpl) {
      this.dBStatisticsSourceImpl = Preconditions.checkNotNull(dBStatisticsSourceImpl);
      return this;
    }

    public Builder dBSlidesCountSourceImpl(DBSlidesCountSourceImpl dBSlidesCountSourceImpl) {
      this.dBSlidesCountSourceImpl = Preconditions.checkNotNull(dBSlidesCountSourceImpl);
      return this;
    }

    /**
     * As with the other setters, the last value set wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module (it holds the Context) and the AppComponent are required; the source modules
     * default to fresh instances.
     */
    public UserProfileComponent build() {
      // Checked first, so a missing module fails before any default module object is created.
      Preconditions.checkBuilderRequirement(userProfileModule, UserProfileModule.class);
      // The defaults are stored in the Builder fields, so a second build() on the same Builder
      // reuses these module objects.
      if (dBStatisticsSourceImpl == null) {
        this.dBStatisticsSourceImpl = new DBStatisticsSourceImpl();
      }
      if (dBSlidesCountSourceImpl == null) {
        this.dBSlidesCountSourceImpl = new DBSlidesCountSourceImpl();
      }
      // Checked after the defaults are filled in; a missing AppComponent still throws, leaving
      // those defaults on the Builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every call makes a new component with a new set of caches.
      return new UserProfileComponentImpl(userProfileModule, dBStatisticsSourceImpl, dBSlidesCountSourceImpl, appComponent);
    }
  }

  /**
   * Every binding is wrapped in DoubleCheck, so one component gives one presenter and one of each
   * source for the activity it injects.
   */
  private static final class UserProfileComponentImpl implements UserProfileComponent {
    /**
     * Kept only for the settings lookup in injectUserProfileActivity; every other AppComponent
     * lookup goes through the Get*Provider wrappers.
     */
    private final AppComponent appComponent;

    /**
     * These three are plain wrappers without DoubleCheck, so each get() asks AppComponent again,
     * and any sharing of these clients is up to AppComponent.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<PremiumService> getSubscriptionsServiceProvider;

    /**
     * Yields UserProfileModule's Context; in this graph only the FileSource binding takes it.
     */
    private Provider<Context> provideContextProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    /**
     * Feeds only the dictionary language source in this graph.
     */
    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    /**
     * Shared by lesson progress, the premium check, controller login and the profile use case, so
     * all four get the same cached instance.
     */
    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<LessonTypesCountSource> lessonTypesCountSourceProvider;

    private Provider<LessonProgressUseCase> lessonProgressUseCaseProvider;

    private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

    private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

    private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

    private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

    private Provider<ControllerUserSource> provideControllerUserSourceProvider;

    private Provider<ApplyDBSource> provideApplyDBSourceProvider;

    /**
     * The login use case sits at the end of a chain of nine providers that are declared above it.
     */
    private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

    private Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider;

    private Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider;

    private Provider<FileSource> fileSourceProvider;

    /**
     * Built from the avatar upload time, local name and file sources declared just above it.
     */
    private Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider;

    private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

    /**
     * These two come from the module instances passed to the constructor, so a Builder-supplied
     * module takes effect only for them.
     */
    private Provider<DBStatisticsSource> dBStatisticsSourceProvider;

    private Provider<DBSlidesCountSource> dBSlidesCountSourceProvider;

    private Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider;

    private Provider<UserProfileUseCase> userProfileUseCaseProvider;

    private Provider<UserProfilePresenter> userProfilePresenterProvider;

    /**
     * The statistics helper from UserProfileModule, injected into the activity.
     */
    private Provider<ResultsCardsStatisticHelper> provideProvider;

    private UserProfileComponentImpl(UserProfileModule userProfileModuleParam,
        DBStatisticsSourceImpl dBStatisticsSourceImplParam,
        DBSlidesCountSourceImpl dBSlidesCountSourceImplParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Providers are all created here at once, but the objects behind the DoubleCheck wrappers
      // are only made on their first get().
      initialize(userProfileModuleParam, dBStatisticsSourceImplParam, dBSlidesCountSourceImplParam, appComponentParam);
    }

    /**
     * Each provider is assigned before the factories that take it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserProfileModule userProfileModuleParam,
        final DBStatisticsSourceImpl dBStatisticsSourceImplParam,
        final DBSlidesCountSourceImpl dBSlidesCountSourceImplParam,
        final AppComponent appComponentParam) {
      // The AppComponent wrappers come first because several factories below take them.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
      this.getSubscriptionsServiceProvider = new GetSubscriptionsServiceProvider(appComponentParam);
      // UserProfileModule's Context, cached once per component.
      this.provideContextProvider = DoubleCheck.provider(UserProfileModule_ProvideContextFactory.create(userProfileModuleParam));
      // Module objects for the shared splash, premium, lesson and sign-in sources are created
      // inline with new, one per component, rather than taken from the Builder.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(new PreferencesUserSourceImpl(), getPreferencesClientProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(new DBLanguagesSourceImpl()));
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(new PreferencesDictionaryLanguageSourceImpl(), getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(new DBUserSourceImpl(), getDBClientProvider));
      // Takes the user preferences, dictionary language and DB user sources, so all three have to
      // be assigned above this line.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      this.lessonTypesCountSourceProvider = DoubleCheck.provider(LessonTypesCountSourceImpl_ProvideFactory.create(new LessonTypesCountSourceImpl(), getDBClientProvider));
      // Reuses the cached dictionary language source, so lesson progress and the profile use case
      // read the same instance.
      this.lessonProgressUseCaseProvider = DoubleCheck.provider(LessonProgressUseCase_Factory.create(getDBUserUseCaseProvider, preferencesDictionaryLanguageSourceProvider, lessonTypesCountSourceProvider));
      this.premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
      this.premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(new PremiumRemoteSourceImpl(), getSubscriptionsServiceProvider));
      this.provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(new PremiumLocalSourceImpl()));
      this.providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(new PreferencesSyncTimeSourceImpl(), getPreferencesClientProvider));
      this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(new ControllerUserSourceImpl()));
      this.provideApplyDBSourceProvider = DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(new ApplyDBSourceImpl()));
      // Takes nine providers; moving any of their lines below this one would pass a still-null
      // field into the factory.
      this.controllerLoginUseCaseProvider = DoubleCheck.provider(ControllerLoginUseCase_Factory.create(getDBUserUseCaseProvider, premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider, providePreferencesUserSourceProvider, providePreferencesSyncTimeSourceProvider, preferencesDictionaryLanguageSourceProvider, provideControllerUserSourceProvider, provideApplyDBSourceProvider));
      // Kotlin object modules are passed as their INSTANCE, so the module object is shared across
      // components while the cached source is still per component.
      this.preferencesAvatarUploadTimeSourceProvider = DoubleCheck.provider(PreferencesAvatarUploadTimeSourceImpl_ProvideFactory.create(PreferencesAvatarUploadTimeSourceImpl.INSTANCE, getPreferencesClientProvider));
      this.preferencesAvatarLocalNameSourceProvider = DoubleCheck.provider(PreferencesAvatarLocalNameSourceImpl_ProvideFactory.create(PreferencesAvatarLocalNameSourceImpl.INSTANCE, getPreferencesClientProvider));
      this.fileSourceProvider = DoubleCheck.provider(FileSourceImpl_ProvideFactory.create(FileSourceImpl.INSTANCE, provideContextProvider));
      // FileSource, one of its inputs, is the reason this graph needs the Context provider at all.
      this.clearAvatarUseCaseProvider = DoubleCheck.provider(ClearAvatarUseCase_Factory.create(preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, fileSourceProvider));
      this.providePreferencesSocialNetworkSourceProvider = DoubleCheck.provider(PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(new PreferencesSocialNetworkSourceImpl(), getPreferencesClientProvider));
      // Built on the Builder's module instance, which build() defaults when unset.
      this.dBStatisticsSourceProvider = DoubleCheck.provider(DBStatisticsSourceImpl_ProvideFactory.create(dBStatisticsSourceImplParam));
      // Also needs the AppComponent's DBClient.
      this.dBSlidesCountSourceProvider = DoubleCheck.provider(DBSlidesCountSourceImpl_ProvideFactory.create(dBSlidesCountSourceImplParam, getDBClientProvider));
      this.preferencesNoLoginGameTokenSourceProvider = DoubleCheck.provider(PreferencesNoLoginGameTokenSourceImpl_ProvideFactory.create(new PreferencesNoLoginGameTokenSourceImpl(), getPreferencesClientProvider));
      // Gathers eleven providers, among them the login chain and avatar clearing, so it has to
      // come after all of them.
      this.userProfileUseCaseProvider = DoubleCheck.provider(UserProfileUseCase_Factory.create(getDBUserUseCaseProvider, lessonProgressUseCaseProvider, controllerLoginUseCaseProvider, clearAvatarUseCaseProvider, providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesSocialNetworkSourceProvider, dBStatisticsSourceProvider, dBSlidesCountSourceProvider, preferencesNoLoginGameTokenSourceProvider, provideControllerPurchaseSourceProvider));
      // Depends only on the use case, so the first get() here builds the whole chain once per
      // component.
      this.userProfilePresenterProvider = DoubleCheck.provider(UserProfilePresenter_Factory.create(userProfileUseCaseProvider));
      // The helper needs no other binding, so its place at the end is free.
      this.provideProvider = DoubleCheck.provider(UserProfileModule_ProvideFactory.create(userProfileModuleParam));
    }

    @Override
    public void inject(UserProfileActivity activity) {
      // The returned instance is not used here.
      injectUserProfileActivity(activity);
    }

    /**
     * Sets BaseActivity's settings first, then the presenter, then the helper.
     */
    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      // Settings are looked up in AppComponent on every injection without caching; a null result
      // throws NullPointerException.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // If this component injects a second activity, that activity receives the same presenter.
      UserProfileActivity_MembersInjector.injectPresenter(instance, userProfilePresenterProvider.get());
      UserProfileActivity_MembersInjector.injectHelper(instance, provideProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent's exposed getter into a Provider that factories can take; a null from
     * AppComponent throws NullPointerException on get().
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
     * The same adapter, for DBClient.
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
     * The same adapter, wrapping getSubscriptionsService, which yields the PremiumService the
     * premium remote source takes.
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
  }
}
