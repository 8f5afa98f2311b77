/*
 * Wires the sign-in screen's object graph: the Builder takes a SignInModule and an AppComponent,
 * creates every no-argument source module itself, and passes all of them to SignInComponentImpl.
 * Its constructor turns each binding into a provider field, wrapping those from modules and use
 * cases in DoubleCheck so each is built once per component, while four small adapters fetch the
 * preferences client, database client, subscriptions service and login service from the
 * AppComponent on each request. No source or use case is created until inject() asks for the
 * presenter and the two sign-in behaviors, which pulls their dependencies in turn.
 */
package ru.fenranor.lingo.sign_in.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.LoginService;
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
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.sign_in.SignInActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.SignInPresenter;
import ru.fenranor.lingo.sign_in.SignInPresenter_Factory;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSource;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSource;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSource;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory;
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase_Factory;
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
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

/**
 * The sign-in screen's graph: e-mail and social login and password restore over the login, key,
 * user and preference sources, the controller login that follows a sign-in, and the two social
 * behaviors of {@link SignInModule}.
 */
public final class DaggerSignInComponent {
  /**
   * Never instantiated; the class only holds builder() and the nested types.
   */
  private DaggerSignInComponent() {
  }

  /**
   * Each call returns an empty Builder, and every build() yields a separate component whose scoped
   * instances are not shared with any other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two parts that cannot be made with a no-argument constructor; the other modules
   * are instantiated inside build().
   */
  public static final class Builder {
    private SignInModule signInModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once for a null module; calling this again
     * replaces the earlier one.
     */
    public Builder signInModule(SignInModule signInModule) {
      this.signInModule = Preconditions.checkNotNull(signInModule);
      return this;
    }

    /**
     * Same null rule as signInModule; the AppComponent supplies the shared clients and the
     * activity's settings.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SignInComponent build() {
      // Fails with IllegalStateException naming the missing class when either setter was never
      // called, before any object is created.
      Preconditions.checkBuilderRequirement(signInModule, SignInModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The arguments must stay in the order of the SignInComponentImpl constructor's parameters;
      // the source modules are fresh on each build, so two components share none of them.
      return new SignInComponentImpl(signInModule, new PremiumLocalSourceImpl(), new PremiumRemoteSourceImpl(), new DBUserSourceImpl(), new KeySourceImpl(), new LoginEMailUserSourceImpl(), new RestorePasswordSourceImpl(), new UserEMailSocialSourceImpl(), new CreateSocialNetworkUserSourceImpl(), new LoginSocialNetworkUserSourceImpl(), new DBLanguagesSourceImpl(), new PreferencesUserSourceImpl(), new PreferencesUILanguageSourceImpl(), new PreferencesDictionaryLanguageSourceImpl(), new PreferencesSyncTimeSourceImpl(), new PreferencesSocialNetworkSourceImpl(), new ControllerUserSourceImpl(), new ApplyDBSourceImpl(), appComponent);
    }
  }

  /**
   * Holds one provider per binding; the fields are assigned once in the constructor and read only
   * by later assignments and by inject().
   */
  private static final class SignInComponentImpl implements SignInComponent {
    /**
     * Kept so inject() can read the settings straight from the AppComponent, without a provider
     * field.
     */
    private final AppComponent appComponent;

    /**
     * Providers like this one that adapt AppComponent methods are not wrapped in DoubleCheck, so
     * each get() asks the AppComponent again and any caching is the AppComponent's own.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    /**
     * Shared by the dictionary and interface language sources, which therefore receive the same
     * instance.
     */
    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    /**
     * Used by the get-DB-user use case and by both the login-success and create-success use cases.
     */
    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

    private Provider<PremiumService> getSubscriptionsServiceProvider;

    private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

    private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

    private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

    private Provider<ControllerUserSource> provideControllerUserSourceProvider;

    private Provider<ApplyDBSource> provideApplyDBSourceProvider;

    /**
     * Shared as one scoped instance by the login-success and create-success use cases.
     */
    private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

    private Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider;

    private Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

    /**
     * Used by both the social and the e-mail sign-in use cases.
     */
    private Provider<KeySource> provideKeySourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<UserEMailSocialSource> provideUserEMailSocialSourceProvider;

    /**
     * Feeds the four sources that talk to the login service: social create, social login, e-mail
     * login and password restore.
     */
    private Provider<LoginService> getLoginServiceProvider;

    private Provider<CreateSocialNetworkUserSource> provideCreateSocialNetworkUserSourceProvider;

    private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

    private Provider<LoginSocialNetworkUserSource> provideLoginSocialNetworkUserSourceProvider;

    private Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

    private Provider<LoginEMailUserSource> provideLoginEMailUserSourceProvider;

    private Provider<EMailSignInUseCase> eMailSignInUseCaseProvider;

    private Provider<RestorePasswordSource> provideRestorePasswordSourceProvider;

    private Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

    /**
     * Scoped, so repeated inject() calls on one component hand out the same presenter.
     */
    private Provider<SignInPresenter> signInPresenterProvider;

    /**
     * Both behavior fields have type SignInBehavior; they differ only in the SignInModule factory
     * behind them.
     */
    private Provider<SignInBehavior> provideGoogleSignInBehaviorProvider;

    private Provider<SignInBehavior> provideFacebookSignInBehaviorProvider;

    private SignInComponentImpl(SignInModule signInModule,
        PremiumLocalSourceImpl premiumLocalSourceImpl,
        PremiumRemoteSourceImpl premiumRemoteSourceImpl, DBUserSourceImpl dBUserSourceImpl,
        KeySourceImpl keySourceImpl, LoginEMailUserSourceImpl loginEMailUserSourceImpl,
        RestorePasswordSourceImpl restorePasswordSourceImpl,
        UserEMailSocialSourceImpl userEMailSocialSourceImpl,
        CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl,
        LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl,
        PreferencesUserSourceImpl preferencesUserSourceImpl,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl,
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl,
        ControllerUserSourceImpl controllerUserSourceImpl, ApplyDBSourceImpl applyDBSourceImpl,
        AppComponent appComponent) {
      // Assignment order matters: each factory's create() captures the provider fields passed to
      // it at that moment, so a field must be set before any later line uses it or a null provider
      // would be captured. For example, getDBUserUseCaseProvider needs the preferences-user,
      // dictionary and DB-user providers assigned above it.
      this.appComponent = appComponent;
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      // DoubleCheck.provider makes the first get() run the factory under a lock and return that
      // same object on every later get() for this component.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImpl, getPreferencesClientProvider));
      // Built from its module instance alone, so it takes no other provider.
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
      // Needs the preferences client and the database languages source, so both are assigned
      // above.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.getDBClientProvider = new GetDBClientProvider(appComponent);
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImpl, getDBClientProvider));
      // Combines the stored user preferences, the dictionary language and the database user
      // source.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      // The premium use case reaches the user only through the get-DB-user use case.
      this.premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
      this.getSubscriptionsServiceProvider = new GetSubscriptionsServiceProvider(appComponent);
      // The remote premium source reaches the server through the subscriptions service from the
      // AppComponent.
      this.premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(premiumRemoteSourceImpl, getSubscriptionsServiceProvider));
      // Like several sources below, the local premium source is built from its module instance
      // alone.
      this.provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(premiumLocalSourceImpl));
      this.providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(preferencesSyncTimeSourceImpl, getPreferencesClientProvider));
      this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImpl));
      this.provideApplyDBSourceProvider = DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImpl));
      // Each of the controller login's nine inputs must already be assigned, which is why it sits
      // after all of them.
      this.controllerLoginUseCaseProvider = DoubleCheck.provider(ControllerLoginUseCase_Factory.create(getDBUserUseCaseProvider, premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider, providePreferencesUserSourceProvider, providePreferencesSyncTimeSourceProvider, preferencesDictionaryLanguageSourceProvider, provideControllerUserSourceProvider, provideApplyDBSourceProvider));
      // Login-success and create-success use cases take the same four inputs, so they share the
      // one controller-login instance and the same sources.
      this.onLoginUserSuccessUseCaseProvider = DoubleCheck.provider(OnLoginUserSuccessUseCase_Factory.create(controllerLoginUseCaseProvider, provideDBUserSourceProvider, providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider));
      this.onCreateUserSuccessUseCaseProvider = DoubleCheck.provider(OnCreateUserSuccessUseCase_Factory.create(controllerLoginUseCaseProvider, provideDBUserSourceProvider, providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider));
      this.provideKeySourceProvider = DoubleCheck.provider(KeySourceImpl_ProvideKeySourceFactory.create(keySourceImpl));
      // Created after the dictionary source yet reuses the same database-languages provider.
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideUserEMailSocialSourceProvider = DoubleCheck.provider(UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory.create(userEMailSocialSourceImpl));
      // One adapter instance serves all four login-service sources below.
      this.getLoginServiceProvider = new GetLoginServiceProvider(appComponent);
      this.provideCreateSocialNetworkUserSourceProvider = DoubleCheck.provider(CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory.create(createSocialNetworkUserSourceImpl, getLoginServiceProvider));
      this.providePreferencesSocialNetworkSourceProvider = DoubleCheck.provider(PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(preferencesSocialNetworkSourceImpl, getPreferencesClientProvider));
      this.provideLoginSocialNetworkUserSourceProvider = DoubleCheck.provider(LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory.create(loginSocialNetworkUserSourceImpl, getLoginServiceProvider));
      // The social sign-in use case is the only one given both success use cases, along with the
      // social-network sources and preferences.
      this.socialSignInUseCaseProvider = DoubleCheck.provider(SocialSignInUseCase_Factory.create(onLoginUserSuccessUseCaseProvider, onCreateUserSuccessUseCaseProvider, provideKeySourceProvider, providePreferencesUILanguageSourceProvider, provideUserEMailSocialSourceProvider, provideCreateSocialNetworkUserSourceProvider, providePreferencesSocialNetworkSourceProvider, provideLoginSocialNetworkUserSourceProvider));
      this.provideLoginEMailUserSourceProvider = DoubleCheck.provider(LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory.create(loginEMailUserSourceImpl, getLoginServiceProvider));
      // The e-mail sign-in use case receives the login-success use case but not the create-success
      // one.
      this.eMailSignInUseCaseProvider = DoubleCheck.provider(EMailSignInUseCase_Factory.create(onLoginUserSuccessUseCaseProvider, provideKeySourceProvider, providePreferencesUILanguageSourceProvider, provideLoginEMailUserSourceProvider, providePreferencesSocialNetworkSourceProvider));
      this.provideRestorePasswordSourceProvider = DoubleCheck.provider(RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory.create(restorePasswordSourceImpl, getLoginServiceProvider));
      // Password restore depends only on its own source.
      this.restorePasswordUseCaseProvider = DoubleCheck.provider(RestorePasswordUseCase_Factory.create(provideRestorePasswordSourceProvider));
      // The presenter is the root that inject() requests; getting it builds the whole use-case
      // chain on first use.
      this.signInPresenterProvider = DoubleCheck.provider(SignInPresenter_Factory.create(socialSignInUseCaseProvider, eMailSignInUseCaseProvider, restorePasswordUseCaseProvider));
      // The two behaviors come from the SignInModule instance handed to the builder, each scoped
      // to this component.
      this.provideGoogleSignInBehaviorProvider = DoubleCheck.provider(SignInModule_ProvideGoogleSignInBehaviorFactory.create(signInModule));
      this.provideFacebookSignInBehaviorProvider = DoubleCheck.provider(SignInModule_ProvideFacebookSignInBehaviorFactory.create(signInModule));
    }

    @Override
    public void inject(SignInActivity activity) {
      // Settings bypass any provider field: they are read from the AppComponent on every inject(),
      // and checkNotNullFromComponent throws NullPointerException if it returns null.
      BaseActivity_MembersInjector.injectSettings(activity, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // The first get() here creates the presenter and every scoped dependency beneath it.
      SignInActivity_MembersInjector.injectPresenter(activity, signInPresenterProvider.get());
      SignInActivity_MembersInjector.injectGoogleBehavior(activity, provideGoogleSignInBehaviorProvider.get());
      SignInActivity_MembersInjector.injectFacebookBehavior(activity, provideFacebookSignInBehaviorProvider.get());
    }

    /**
     * Passes each get() through to the AppComponent with no caching; the three classes that follow
     * repeat the same pattern for other clients.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null from the AppComponent fails here with a NullPointerException instead of reaching
        // a source.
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
        // The database client feeds only the DB user source.
        return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
      }
    }

    private static final class GetSubscriptionsServiceProvider implements Provider<PremiumService> {
      private final AppComponent appComponent;

      GetSubscriptionsServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PremiumService get() {
        // The subscriptions service is used only by the remote premium source.
        return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionsService());
      }
    }

    private static final class GetLoginServiceProvider implements Provider<LoginService> {
      private final AppComponent appComponent;

      GetLoginServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoginService get() {
        // A null login service fails here the same way as the other adapters.
        return Preconditions.checkNotNullFromComponent(appComponent.getLoginService());
      }
    }
  }
}
