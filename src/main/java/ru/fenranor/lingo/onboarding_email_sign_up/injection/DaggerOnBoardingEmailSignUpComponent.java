/*
 * Builds the object graph for the on-boarding e-mail sign-up screen and injects its presenter into
 * the fragment. A Builder takes a required AppComponent and optional source objects, creates a
 * default for any source left unset, and passes them all to the component implementation. The
 * implementation's constructor builds a chain of providers in dependency order: presenter, then
 * sign-up and login use cases, then sources, then app-wide clients taken from AppComponent. Every
 * module-backed provider is wrapped in DoubleCheck, so its object is created on first request and
 * then shared by all consumers in the same component. The four AppComponent adapters are not
 * cached, so each of their get() calls asks AppComponent again.
 */
package ru.fenranor.lingo.onboarding_email_sign_up.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment_MembersInjector;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpPresenter;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpPresenter_Factory;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase;
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase_Factory;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSource;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSourceImpl;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory;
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
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl;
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

@SuppressWarnings("unchecked")
public final class DaggerOnBoardingEmailSignUpComponent {
  /**
   * The constructor is private, so the only way in is builder().
   */
  private DaggerOnBoardingEmailSignUpComponent() {}

  /**
   * Each call returns a new Builder with every field null, so settings on one builder never leak
   * into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding. The fields are assigned once, inside initialize, and are only
   * read after that, by inject.
   */
  private static final class OnBoardingEmailSignUpComponentImpl implements OnBoardingEmailSignUpComponent {
    private final OnBoardingEmailSignUpComponentImpl onBoardingEmailSignUpComponentImpl = this;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    /**
     * This one adapter serves four sources: preferences user, dictionary language, sync time and
     * UI language.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    /**
     * Shared by the dictionary-language and UI-language sources. Because it is cached, both
     * receive the same DBLanguagesSource instance.
     */
    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    /**
     * Read by both GetDBUserUseCase and OnCreateUserSuccessUseCase, which therefore share one
     * DBUserSource.
     */
    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    /**
     * Feeds PremiumUserUseCase, ControllerLoginUseCase and, indirectly, everything above them, all
     * through the same cached instance.
     */
    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

    private Provider<PremiumService> getSubscriptionsServiceProvider;

    private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

    private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

    private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

    private Provider<ControllerUserSource> provideControllerUserSourceProvider;

    private Provider<ApplyDBSource> provideApplyDBSourceProvider;

    /**
     * The widest node in the graph. Its factory takes nine providers, and each of them must
     * already be assigned when it is created.
     */
    private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

    private Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

    private Provider<CreateEMailUserSource> provideCreateEMailUserSourceProvider;

    private Provider<LoginService> getLoginServiceProvider;

    private Provider<KeySource> provideKeySourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider;

    /**
     * The root of the graph and the only provider that inject reads. Every other provider is
     * reached only through it.
     */
    private Provider<OnBoardingEmailSignUpPresenter> onBoardingEmailSignUpPresenterProvider;

    /**
     * This constructor only forwards its arguments. build() has already replaced each null source
     * with a default and checked appComponent, so every argument is non-null here.
     */
    private OnBoardingEmailSignUpComponentImpl(PremiumLocalSourceImpl premiumLocalSourceImpl,
        PremiumRemoteSourceImpl premiumRemoteSourceImpl, DBUserSourceImpl dBUserSourceImpl,
        KeySourceImpl keySourceImpl, CreateEMailUserSourceImpl createEMailUserSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl,
        PreferencesUserSourceImpl preferencesUserSourceImpl,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl,
        ControllerUserSourceImpl controllerUserSourceImpl, ApplyDBSourceImpl applyDBSourceImpl,
        AppComponent appComponent) {

      initialize(premiumLocalSourceImpl, premiumRemoteSourceImpl, dBUserSourceImpl, keySourceImpl, createEMailUserSourceImpl, dBLanguagesSourceImpl, preferencesUserSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesSyncTimeSourceImpl, controllerUserSourceImpl, applyDBSourceImpl, appComponent);
    }

    /**
     * The order of these assignments matters. Each factory receives provider fields that are
     * assigned by earlier lines, and moving a line above one of its inputs would hand that factory
     * a null field. For example, the preferences user source on the next-but-one line needs
     * getPreferencesClientProvider, which is set first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PremiumLocalSourceImpl premiumLocalSourceImpl,
        final PremiumRemoteSourceImpl premiumRemoteSourceImpl,
        final DBUserSourceImpl dBUserSourceImpl, final KeySourceImpl keySourceImpl,
        final CreateEMailUserSourceImpl createEMailUserSourceImpl,
        final DBLanguagesSourceImpl dBLanguagesSourceImpl,
        final PreferencesUserSourceImpl preferencesUserSourceImpl,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        final PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl,
        final ControllerUserSourceImpl controllerUserSourceImpl,
        final ApplyDBSourceImpl applyDBSourceImpl, final AppComponent appComponent) {
      // The preferences client adapter comes first because four later sources depend on it.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      // DoubleCheck.provider keeps the first object the factory returns and gives that same object
      // on every later get().
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImpl, getPreferencesClientProvider));
      // Has no client input; it is built only from the module object.
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
      // Needs both the preferences client and the DB languages provider, so it must follow both of
      // them.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // The database client adapter must exist before the DB user source that reads it.
      this.getDBClientProvider = new GetDBClientProvider(appComponent);
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImpl, getDBClientProvider));
      // Combines the preferences user, dictionary-language and DB user sources. All three are
      // assigned above.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      // Depends only on the DB user use case, so it shares that cached object with the login use
      // case.
      this.premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
      // The subscriptions service adapter is used only by the premium remote source on the next
      // line.
      this.getSubscriptionsServiceProvider = new GetSubscriptionsServiceProvider(appComponent);
      this.premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(premiumRemoteSourceImpl, getSubscriptionsServiceProvider));
      // Built from the module object alone, with no app-wide client.
      this.provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(premiumLocalSourceImpl));
      this.providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(preferencesSyncTimeSourceImpl, getPreferencesClientProvider));
      this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImpl));
      this.provideApplyDBSourceProvider = DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImpl));
      // The nine inputs cover the user, premium, preferences, sync-time, dictionary-language,
      // controller-user and apply-DB bindings. The DB user use case, the preferences user source
      // and the dictionary-language source here are the same cached objects the earlier use cases
      // received.
      this.controllerLoginUseCaseProvider = DoubleCheck.provider(ControllerLoginUseCase_Factory.create(getDBUserUseCaseProvider, premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider, providePreferencesUserSourceProvider, providePreferencesSyncTimeSourceProvider, preferencesDictionaryLanguageSourceProvider, provideControllerUserSourceProvider, provideApplyDBSourceProvider));
      // Must come after the controller login use case, which it takes as its first input.
      this.onCreateUserSuccessUseCaseProvider = DoubleCheck.provider(OnCreateUserSuccessUseCase_Factory.create(controllerLoginUseCaseProvider, provideDBUserSourceProvider, providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider));
      // The login service adapter is assigned here because only the e-mail user source on the next
      // line uses it.
      this.getLoginServiceProvider = new GetLoginServiceProvider(appComponent);
      this.provideCreateEMailUserSourceProvider = DoubleCheck.provider(CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory.create(createEMailUserSourceImpl, getLoginServiceProvider));
      this.provideKeySourceProvider = DoubleCheck.provider(KeySourceImpl_ProvideKeySourceFactory.create(keySourceImpl));
      // Like the dictionary-language source, it reads the shared preferences client and the DB
      // languages provider.
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // Joins the user-created-success use case, the e-mail user source, the key source and the
      // UI-language source into the sign-up use case.
      this.eMailSignUpUseCaseProvider = DoubleCheck.provider(EMailSignUpUseCase_Factory.create(onCreateUserSuccessUseCaseProvider, provideCreateEMailUserSourceProvider, provideKeySourceProvider, providePreferencesUILanguageSourceProvider));
      // The presenter needs only the sign-up use case, and it is cached like everything beneath
      // it.
      this.onBoardingEmailSignUpPresenterProvider = DoubleCheck.provider(OnBoardingEmailSignUpPresenter_Factory.create(eMailSignUpUseCaseProvider));
    }

    /**
     * The public entry point for injection. It can only run after build(), so every provider is
     * already set.
     */
    @Override
    public void inject(OnBoardingEmailSignUpFragment fragment) {
      injectOnBoardingEmailSignUpFragment(fragment);
    }

    /**
     * Returns the same instance it receives. inject ignores the return value.
     */
    private OnBoardingEmailSignUpFragment injectOnBoardingEmailSignUpFragment(
        OnBoardingEmailSignUpFragment instance) {
      // The first get() builds the whole chain beneath the presenter. Because the presenter is
      // cached per component, injecting fragment A and then fragment B with the same component
      // gives both the same presenter object, while a new component gives a new one.
      OnBoardingEmailSignUpFragment_MembersInjector.injectPresenter(instance, onBoardingEmailSignUpPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent to a Provider. Nothing is stored except the AppComponent reference, so
     * every get() repeats the lookup.
     */
    private static final class GetSubscriptionsServiceProvider implements Provider<PremiumService> {
      private final AppComponent appComponent;

      GetSubscriptionsServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PremiumService get() {
        // If AppComponent returns null, checkNotNullFromComponent throws here, so the premium
        // remote source never receives a null service.
        return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionsService());
      }
    }

    /**
     * Not cached itself. The four cached sources that use it each call get() at most once, when
     * they are first created.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null preferences client from AppComponent fails here, at first use, not when the
        // component is built.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    /**
     * Read only by the e-mail user source, which asks for the service once when it is created.
     */
    private static final class GetLoginServiceProvider implements Provider<LoginService> {
      private final AppComponent appComponent;

      GetLoginServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoginService get() {
        // A null login service fails here, at the moment the e-mail user source is first built.
        return Preconditions.checkNotNullFromComponent(appComponent.getLoginService());
      }
    }

    /**
     * Read only by the DB user source.
     */
    private static final class GetDBClientProvider implements Provider<DBClient> {
      private final AppComponent appComponent;

      GetDBClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DBClient get() {
        // A null database client from AppComponent is rejected here, not passed on.
        return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
      }
    }
  }

  /**
   * Collects the inputs for build(). Every field stays null until its setter runs or build() fills
   * in a default.
   */
  public static final class Builder {
    /**
     * The only field without a default. build() fails if it is still null.
     */
    private AppComponent appComponent;

    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private CreateEMailUserSourceImpl createEMailUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private ApplyDBSourceImpl applyDBSourceImpl;

    private Builder() {
    }

    /**
     * Rejects null immediately, so a missing AppComponent is caught at the setter and not later.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks that the argument is non-null and then discards it, so the module passed here has no
     * effect on the built component.
     */
    @Deprecated
    public Builder onBoardingEmailSignUpModule(OnBoardingEmailSignUpModule onBoardingEmailSignUpModule) {
      Preconditions.checkNotNull(onBoardingEmailSignUpModule);
      return this;
    }

    /**
     * Fills in defaults and then checks appComponent. The defaults are written back into the
     * builder, so a second build() on the same builder reuses those same source objects instead of
     * creating new ones.
     */
    public OnBoardingEmailSignUpComponent build() {
      // An unset source gets a fresh instance made with its no-argument constructor. The same
      // pattern repeats for each source below.
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
      }
      if (premiumRemoteSourceImpl == null) {
        this.premiumRemoteSourceImpl = new PremiumRemoteSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (keySourceImpl == null) {
        this.keySourceImpl = new KeySourceImpl();
      }
      if (createEMailUserSourceImpl == null) {
        this.createEMailUserSourceImpl = new CreateEMailUserSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesSyncTimeSourceImpl == null) {
        this.preferencesSyncTimeSourceImpl = new PreferencesSyncTimeSourceImpl();
      }
      if (controllerUserSourceImpl == null) {
        this.controllerUserSourceImpl = new ControllerUserSourceImpl();
      }
      if (applyDBSourceImpl == null) {
        this.applyDBSourceImpl = new ApplyDBSourceImpl();
      }
      // Runs after the defaults are created, so a builder without appComponent still fills in its
      // source fields before this check throws.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call creates a new component with its own caches, so presenters from two build()
      // calls are different objects.
      return new OnBoardingEmailSignUpComponentImpl(premiumLocalSourceImpl, premiumRemoteSourceImpl, dBUserSourceImpl, keySourceImpl, createEMailUserSourceImpl, dBLanguagesSourceImpl, preferencesUserSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesSyncTimeSourceImpl, controllerUserSourceImpl, applyDBSourceImpl, appComponent);
    }

    /**
     * Null-checks and ignores its argument. The built graph has no binding that uses it.
     */
    @Deprecated
    public Builder loginSocialNetworkUserSourceImpl(
        LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl) {
      Preconditions.checkNotNull(loginSocialNetworkUserSourceImpl);
      return this;
    }

    /**
     * Replaces the default premium local source. A null argument throws at once instead of falling
     * back to the default.
     */
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    /**
     * Like the other deprecated setters, this one validates its argument but never stores it.
     */
    @Deprecated
    public Builder preferencesSocialNetworkSourceImpl(
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    /**
     * The argument is checked for null and dropped.
     */
    @Deprecated
    public Builder userEMailSocialSourceImpl(UserEMailSocialSourceImpl userEMailSocialSourceImpl) {
      Preconditions.checkNotNull(userEMailSocialSourceImpl);
      return this;
    }

    /**
     * The object supplied here becomes the single preferences user source shared by the use cases
     * and the login flow.
     */
    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    /**
     * Accepts any non-null value and keeps nothing.
     */
    @Deprecated
    public Builder restorePasswordSourceImpl(RestorePasswordSourceImpl restorePasswordSourceImpl) {
      Preconditions.checkNotNull(restorePasswordSourceImpl);
      return this;
    }

    /**
     * Overrides the key source that the sign-up use case receives.
     */
    public Builder keySourceImpl(KeySourceImpl keySourceImpl) {
      this.keySourceImpl = Preconditions.checkNotNull(keySourceImpl);
      return this;
    }

    /**
     * Null-checked and not stored. It does not change the graph.
     */
    @Deprecated
    public Builder createSocialNetworkUserSourceImpl(
        CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl) {
      Preconditions.checkNotNull(createSocialNetworkUserSourceImpl);
      return this;
    }

    /**
     * The premium remote source still gets its service from AppComponent; only this module object
     * is replaced.
     */
    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    /**
     * Overrides the UI-language source. It still receives the shared preferences client and DB
     * languages provider.
     */
    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    /**
     * The replacement is shared by both language sources, because they read the same cached
     * provider.
     */
    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * Used by the DB user source, which both the get-user and user-created-success use cases
     * share.
     */
    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    /**
     * Overrides the e-mail user source, which still obtains the login service from AppComponent.
     */
    public Builder createEMailUserSourceImpl(CreateEMailUserSourceImpl createEMailUserSourceImpl) {
      this.createEMailUserSourceImpl = Preconditions.checkNotNull(createEMailUserSourceImpl);
      return this;
    }

    /**
     * Replaces the sync-time source that only the controller login use case consumes.
     */
    public Builder preferencesSyncTimeSourceImpl(
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl) {
      this.preferencesSyncTimeSourceImpl = Preconditions.checkNotNull(preferencesSyncTimeSourceImpl);
      return this;
    }

    /**
     * Replaces the controller user source, which is also consumed only by the controller login use
     * case.
     */
    public Builder controllerUserSourceImpl(ControllerUserSourceImpl controllerUserSourceImpl) {
      this.controllerUserSourceImpl = Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    /**
     * Replaces the apply-DB source, the last of the nine inputs to the controller login use case.
     */
    public Builder applyDBSourceImpl(ApplyDBSourceImpl applyDBSourceImpl) {
      this.applyDBSourceImpl = Preconditions.checkNotNull(applyDBSourceImpl);
      return this;
    }

    /**
     * Overrides the dictionary-language source, which three use cases share through one cached
     * provider.
     */
    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }
  }
}
