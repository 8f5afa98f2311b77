/*
 * Builds the object graph for PremiumAcknowledgeWorker and fills its three use-case fields. The
 * Builder requires both a PremiumAcknowledgeJobModule and an AppComponent. The module supplies the
 * InAppClient; AppComponent supplies preferences, the database client and the subscriptions
 * service; the other source modules are created with new inside initialize. Only the three
 * use-case providers are kept as fields, and the rest of the wiring lives in locals that those
 * providers hold. Every provider except the AppComponent adapters is wrapped in DoubleCheck, so
 * one component creates each object at most once and reuses it across inject calls.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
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
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobUseCase;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobUseCase_Factory;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeWorker;
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeWorker_MembersInjector;
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSource;
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSourceImpl;
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobUseCase;
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobUseCase_Factory;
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
 * The purchase acknowledgement worker's graph: the store acknowledgement over
 * PremiumAcknowledgeJobModule's billing client, then the premium record (local flag and server,
 * as PremiumRemoteJobUseCase does it), over AppComponent.
 */
public final class DaggerPremiumAcknowledgeJobComponent {
  private DaggerPremiumAcknowledgeJobComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the source modules created inside initialize, PremiumAcknowledgeJobModule must be
   * handed in, so the caller decides which module object supplies the InAppClient.
   */
  public static final class Builder {
    private PremiumAcknowledgeJobModule premiumAcknowledgeJobModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException; appComponent() behaves the same way.
     */
    public Builder premiumAcknowledgeJobModule(PremiumAcknowledgeJobModule premiumAcknowledgeJobModule) {
      this.premiumAcknowledgeJobModule = Preconditions.checkNotNull(premiumAcknowledgeJobModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PremiumAcknowledgeJobComponent build() {
      // The checks run in this order, so when both setters were skipped the IllegalStateException
      // names PremiumAcknowledgeJobModule first.
      Preconditions.checkBuilderRequirement(premiumAcknowledgeJobModule, PremiumAcknowledgeJobModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PremiumAcknowledgeJobComponentImpl(premiumAcknowledgeJobModule, appComponent);
    }
  }

  /**
   * Holds only the three providers that inject needs; the intermediate providers stay alive
   * because these three keep references to them.
   */
  private static final class PremiumAcknowledgeJobComponentImpl implements PremiumAcknowledgeJobComponent {
    private Provider<PremiumAcknowledgeJobUseCase> premiumAcknowledgeJobUseCaseProvider;

    private Provider<PremiumRemoteJobUseCase> premiumRemoteJobUseCaseProvider;

    private Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

    private PremiumAcknowledgeJobComponentImpl(PremiumAcknowledgeJobModule premiumAcknowledgeJobModule,
        AppComponent appComponent) {
      initialize(premiumAcknowledgeJobModule, appComponent);
    }

    /**
     * Links factories into providers in dependency order: each local must exist before the factory
     * that takes it, since create() stores the provider objects it receives. No use case, source
     * or client is built here; creation waits for the first get().
     */
    private void initialize(final PremiumAcknowledgeJobModule premiumAcknowledgeJobModule,
        final AppComponent appComponent) {
      // Not memoized, so each source built from it calls AppComponent.getPreferencesClient() on
      // its own; here those are the user-preference and dictionary-language sources.
      Provider<PreferencesClient> getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      // Scoped, so the acknowledge source here and the in-app source further down receive the same
      // InAppClient object from this module.
      Provider<InAppClient> provideBillingProcessorClientProvider = DoubleCheck.provider(PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory.create(premiumAcknowledgeJobModule));

      // A fresh PremiumAcknowledgeSourceImpl module object is made per component; the
      // acknowledgement path needs only this source and the InAppClient.
      Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider = DoubleCheck.provider(PremiumAcknowledgeSourceImpl_ProvideFactory.create(new PremiumAcknowledgeSourceImpl(), provideBillingProcessorClientProvider));
      this.premiumAcknowledgeJobUseCaseProvider = DoubleCheck.provider(PremiumAcknowledgeJobUseCase_Factory.create(premiumAcknowledgeSourceProvider));

      // The wiring from here to the remote-job use case repeats the e-mail sign-in component's
      // user, language and premium sources, without its login parts.
      Provider<PreferencesUserSource> providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(new PreferencesUserSourceImpl(), getPreferencesClientProvider));
      Provider<DBLanguagesSource> provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(new DBLanguagesSourceImpl()));
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(new PreferencesDictionaryLanguageSourceImpl(), getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // The DBClient adapter is created inline and referenced only by this source's factory.
      Provider<DBUserSource> provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(new DBUserSourceImpl(), new GetDBClientProvider(appComponent)));
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      Provider<PremiumUserUseCase> premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
      // The subscriptions-service adapter, typed PremiumService, likewise lives only inside this
      // factory.
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(new PremiumRemoteSourceImpl(), new GetSubscriptionsServiceProvider(appComponent)));
      Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(new PremiumLocalSourceImpl()));
      // PremiumRemoteJobUseCase gets the premium-user use case, the remote source and the local
      // source.
      this.premiumRemoteJobUseCaseProvider = DoubleCheck.provider(PremiumRemoteJobUseCase_Factory.create(premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider));

      // The second consumer of the shared InAppClient provider.
      Provider<PremiumInAppSource> premiumInAppSourceProvider = DoubleCheck.provider(PremiumInAppSourceImpl_ProvideFactory.create(new PremiumInAppSourceImpl(), provideBillingProcessorClientProvider));
      // PremiumEndConnectionUseCase depends only on this in-app source.
      this.premiumEndConnectionUseCaseProvider = DoubleCheck.provider(PremiumEndConnectionUseCase_Factory.create(premiumInAppSourceProvider));
    }

    @Override
    public void inject(PremiumAcknowledgeWorker worker) {
      // Calls the static setters directly in the order acknowledge, remote job, end connection.
      // The first inject triggers creation of each use case through its DoubleCheck; injecting a
      // second worker from the same component hands it the same three objects.
      PremiumAcknowledgeWorker_MembersInjector.injectPremiumAcknowledgeJobUseCase(worker, premiumAcknowledgeJobUseCaseProvider.get());
      PremiumAcknowledgeWorker_MembersInjector.injectPremiumRemoteJobUseCase(worker, premiumRemoteJobUseCaseProvider.get());
      PremiumAcknowledgeWorker_MembersInjector.injectPremiumEndConnectionUseCase(worker, premiumEndConnectionUseCaseProvider.get());
    }

    /**
     * Turns an AppComponent getter into a Provider; checkNotNullFromComponent throws
     * NullPointerException when AppComponent returns null. The two adapters below follow the same
     * pattern.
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
