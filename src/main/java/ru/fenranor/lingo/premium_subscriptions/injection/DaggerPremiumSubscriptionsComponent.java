/*
 * Builds the subscriptions screen's graph once per component. initialize creates the providers in
 * dependency order and wraps each non-AppComponent binding in DoubleCheck, so it is created at
 * most once and then shared. For example, the single InAppClient feeds the product, purchase and
 * in-app sources alike. The preferences and database clients are read from AppComponent through
 * small adapter providers. inject writes settings, the presenter and both analytics objects into
 * the activity.
 */
package ru.fenranor.lingo.premium_subscriptions.injection;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.in_app.InAppClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSource;
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory;
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase;
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase_Factory;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase_Factory;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity_MembersInjector;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsPresenter;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsPresenter_Factory;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsUseCase;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsUseCase_Factory;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSource;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSourceImpl;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

/**
 * The subscriptions screen's graph: the store's products and purchase flow over
 * PremiumSubscriptionsModule's activity and billing client, the signed-in and premium checks, over
 * AppComponent.
 */
public final class DaggerPremiumSubscriptionsComponent {
  /**
   * The class cannot be instantiated; the only entry point is builder().
   */
  private DaggerPremiumSubscriptionsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both builder fields are required; build rejects a missing one.
     */
    private PremiumSubscriptionsModule premiumSubscriptionsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder premiumSubscriptionsModule(PremiumSubscriptionsModule premiumSubscriptionsModule) {
      // A null argument fails here, at the setter, rather than later at build.
      this.premiumSubscriptionsModule = Preconditions.checkNotNull(premiumSubscriptionsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PremiumSubscriptionsComponent build() {
      // Each check throws IllegalStateException naming the class whose setter was never called.
      Preconditions.checkBuilderRequirement(premiumSubscriptionsModule, PremiumSubscriptionsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PremiumSubscriptionsComponentImpl(premiumSubscriptionsModule, appComponent);
    }
  }

  private static final class PremiumSubscriptionsComponentImpl implements PremiumSubscriptionsComponent {
    /**
     * Kept because inject reads settings and analytics from AppComponent on every call.
     */
    private final AppComponent appComponent;

    /**
     * The only provider kept as a field; every other provider is reachable only through this one's
     * chain.
     */
    private Provider<PremiumSubscriptionsPresenter> premiumSubscriptionsPresenterProvider;

    private PremiumSubscriptionsComponentImpl(PremiumSubscriptionsModule premiumSubscriptionsModule,
        AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(premiumSubscriptionsModule, appComponent);
    }

    private void initialize(final PremiumSubscriptionsModule premiumSubscriptionsModule,
        final AppComponent appComponent) {
      // This provider is not memoized itself: each get asks AppComponent again, while the
      // DoubleCheck-wrapped sources that use it keep what they received.
      Provider<PreferencesClient> getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      // DoubleCheck yields one Activity and one InAppClient per component, matching their
      // ViewScope. The client is built lazily, on the first get that reaches it, which is the
      // presenter's creation in inject.
      Provider<Activity> provideActivityProvider = DoubleCheck.provider(PremiumSubscriptionsModule_ProvideActivityFactory.create(premiumSubscriptionsModule));
      Provider<InAppClient> provideBillingProcessorClientProvider = DoubleCheck.provider(PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory.create(premiumSubscriptionsModule));

      // The module instances are constructed inline because they take no arguments. Both sources
      // share the one billing client, and the purchase source also receives the activity.
      Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider = DoubleCheck.provider(PremiumProductInAppSourceImpl_ProvideFactory.create(new PremiumProductInAppSourceImpl(), provideBillingProcessorClientProvider));
      Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider = DoubleCheck.provider(PremiumInAppPurchaseSourceImpl_ProvideFactory.create(new PremiumInAppPurchaseSourceImpl(), provideBillingProcessorClientProvider, provideActivityProvider));

      // The user chain: GetDBUserUseCase combines the preferences user source, the
      // dictionary-language source (itself over the DB-languages source) and the DB user source;
      // IsAuthorizedUseCase wraps that use case.
      Provider<PreferencesUserSource> providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(new PreferencesUserSourceImpl(), getPreferencesClientProvider));
      Provider<DBLanguagesSource> provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(new DBLanguagesSourceImpl()));
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(new PreferencesDictionaryLanguageSourceImpl(), getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      Provider<DBUserSource> provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(new DBUserSourceImpl(), new GetDBClientProvider(appComponent)));
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider = DoubleCheck.provider(IsAuthorizedUseCase_Factory.create(getDBUserUseCaseProvider));
      // The local premium source has no dependencies.
      Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(new PremiumLocalSourceImpl()));

      // The screen's use case combines the product source, the purchase source, the authorization
      // check and the local premium source.
      Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider = DoubleCheck.provider(PremiumSubscriptionsUseCase_Factory.create(premiumProductInAppSourceProvider, premiumInAppPurchaseSourceProvider, isAuthorizedUseCaseProvider, provideControllerPurchaseSourceProvider));
      // This source is consumed only by the end-connection use case, and it works over the same
      // InAppClient the purchases use.
      Provider<PremiumInAppSource> premiumInAppSourceProvider = DoubleCheck.provider(PremiumInAppSourceImpl_ProvideFactory.create(new PremiumInAppSourceImpl(), provideBillingProcessorClientProvider));
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider = DoubleCheck.provider(PremiumEndConnectionUseCase_Factory.create(premiumInAppSourceProvider));
      // The presenter is memoized too, so repeated inject calls on one component give the same
      // presenter.
      this.premiumSubscriptionsPresenterProvider = DoubleCheck.provider(PremiumSubscriptionsPresenter_Factory.create(premiumSubscriptionsUseCaseProvider, premiumEndConnectionUseCaseProvider));
    }

    @Override
    public void inject(PremiumSubscriptionsActivity activity) {
      // Each value from AppComponent is checked, so a null getter result throws
      // NullPointerException. The presenter's get here builds its whole dependency chain on first
      // use.
      BaseActivity_MembersInjector.injectSettings(activity, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      PremiumSubscriptionsActivity_MembersInjector.injectPresenter(activity, premiumSubscriptionsPresenterProvider.get());
      PremiumSubscriptionsActivity_MembersInjector.injectFbAnalytics(activity, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      PremiumSubscriptionsActivity_MembersInjector.injectAfAnalytics(activity, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
    }

    /**
     * Adapts AppComponent's preferences getter to a Provider for the source factories.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null from AppComponent throws NullPointerException here rather than reaching a source.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    /**
     * Adapts AppComponent's database getter the same way, for the DB user source.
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
  }
}
