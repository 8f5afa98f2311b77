/*
 * Wires the object graph for the content download job. The Builder collects an AppComponent, a
 * required ContentDownloadJobModule and optional source objects, and build creates
 * ContentDownloadJobComponentImpl. That class turns its inputs into Providers in initialize,
 * wrapping most of them in DoubleCheck so each binding is made once per component and then shared.
 * The inject methods set the use case fields on a ContentDownloadJobService or a
 * ContentDownloadWorker. PreferencesClient and UpdatesService are fetched from the AppComponent on
 * each request. Because ContentDownloadJobService builds a new component on every onStartJob, the
 * cached objects live only as long as that one component.
 */
package ru.fenranor.lingo.content_download_job.injection;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_download.ContentDownloadUseCase;
import ru.fenranor.lingo.content_download.ContentDownloadUseCase_Factory;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService_MembersInjector;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobUseCase;
import ru.fenranor.lingo.content_download_job.ContentDownloadJobUseCase_Factory;
import ru.fenranor.lingo.content_download_job.ContentDownloadWorker;
import ru.fenranor.lingo.content_download_job.ContentDownloadWorker_MembersInjector;
import ru.fenranor.lingo.content_download_job.source.DownloadContentSource;
import ru.fenranor.lingo.content_download_job.source.DownloadContentSourceImpl;
import ru.fenranor.lingo.content_download_job.source.DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSource;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSourceImpl;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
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

public final class DaggerContentDownloadJobComponent {
  private DaggerContentDownloadJobComponent() {
  }

  /**
   * Each call returns a new, empty Builder; builders share nothing with each other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every setter rejects null at once through checkNotNull. To leave an optional source unset,
   * skip its setter rather than passing null.
   */
  public static final class Builder {
    /**
     * Required: build throws if this is never set.
     */
    private AppComponent appComponent;

    /**
     * Required as well; it supplies the Context and the DownloadManager used by the sources.
     */
    private ContentDownloadJobModule contentDownloadJobModule;

    /**
     * This and the other source fields below are optional; build fills each one left null with a
     * new instance from its no-argument constructor.
     */
    private DownloadContentSourceImpl downloadContentSourceImpl;

    private DownloadProgressSourceImpl downloadProgressSourceImpl;

    private PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl;

    private PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder contentDownloadJobModule(ContentDownloadJobModule contentDownloadJobModule) {
      this.contentDownloadJobModule = Preconditions.checkNotNull(contentDownloadJobModule);
      return this;
    }

    public Builder downloadContentSourceImpl(
        DownloadContentSourceImpl downloadContentSourceImpl) {
      this.downloadContentSourceImpl = Preconditions.checkNotNull(downloadContentSourceImpl);
      return this;
    }

    public Builder downloadProgressSourceImpl(
        DownloadProgressSourceImpl downloadProgressSourceImpl) {
      this.downloadProgressSourceImpl = Preconditions.checkNotNull(downloadProgressSourceImpl);
      return this;
    }

    public Builder preferencesDownloadIdSourceImpl(
        PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl) {
      this.preferencesDownloadIdSourceImpl = Preconditions.checkNotNull(preferencesDownloadIdSourceImpl);
      return this;
    }

    public Builder preferencesUpdateTimeSourceImpl(
        PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImpl) {
      this.preferencesUpdateTimeSourceImpl = Preconditions.checkNotNull(preferencesUpdateTimeSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl = Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    public Builder remoteCheckUpdateSourceImpl(
        RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImpl) {
      this.remoteCheckUpdateSourceImpl = Preconditions.checkNotNull(remoteCheckUpdateSourceImpl);
      return this;
    }

    /**
     * Checks the module first, then fills in default sources, then checks the AppComponent. A
     * missing module or AppComponent makes checkBuilderRequirement throw.
     */
    public ContentDownloadJobComponent build() {
      Preconditions.checkBuilderRequirement(contentDownloadJobModule, ContentDownloadJobModule.class);
      // Defaults are stored back into the builder fields, so calling build twice on one builder
      // passes the same source objects to both components.
      if (downloadContentSourceImpl == null) {
        this.downloadContentSourceImpl = new DownloadContentSourceImpl();
      }
      if (downloadProgressSourceImpl == null) {
        this.downloadProgressSourceImpl = new DownloadProgressSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (preferencesDownloadIdSourceImpl == null) {
        this.preferencesDownloadIdSourceImpl = new PreferencesDownloadIdSourceImpl();
      }
      if (preferencesUpdateTimeSourceImpl == null) {
        this.preferencesUpdateTimeSourceImpl = new PreferencesUpdateTimeSourceImpl();
      }
      if (remoteCheckUpdateSourceImpl == null) {
        this.remoteCheckUpdateSourceImpl = new RemoteCheckUpdateSourceImpl();
      }
      // This runs after the defaults are created, so a builder without an AppComponent still
      // constructs the six default sources before throwing.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor's argument order differs from the field order: the updating state source
      // comes before the download id and update time sources.
      return new ContentDownloadJobComponentImpl(contentDownloadJobModule, downloadContentSourceImpl, downloadProgressSourceImpl, preferencesUpdatingStateSourceImpl, preferencesDownloadIdSourceImpl, preferencesUpdateTimeSourceImpl, remoteCheckUpdateSourceImpl, appComponent);
    }
  }

  /**
   * Holds one Provider per binding. All are assigned in initialize, which the constructor calls,
   * and none changes afterwards.
   */
  private static final class ContentDownloadJobComponentImpl implements ContentDownloadJobComponent {
    private final ContentDownloadJobComponentImpl contentDownloadJobComponentImpl = this;

    /**
     * This provider and the UpdatesService provider query the AppComponent on every get and cache
     * nothing themselves.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<UpdatesService> getUpdatesServiceProvider;

    /**
     * This provider and the ones after it are DoubleCheck wrappers: the first get builds the
     * value, and later calls return that same object for this component.
     */
    private Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

    private Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider;

    private Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DownloadContentSource> downloadContentSourceProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<DownloadProgressSource> downloadProgressSourceProvider;

    private Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider;

    private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

    private Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider;

    private Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider;

    private ContentDownloadJobComponentImpl(ContentDownloadJobModule contentDownloadJobModuleParam,
        DownloadContentSourceImpl downloadContentSourceImplParam,
        DownloadProgressSourceImpl downloadProgressSourceImplParam,
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam,
        PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImplParam,
        PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam,
        RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImplParam, AppComponent appComponentParam) {
      initialize(contentDownloadJobModuleParam, downloadContentSourceImplParam, downloadProgressSourceImplParam, preferencesUpdatingStateSourceImplParam, preferencesDownloadIdSourceImplParam, preferencesUpdateTimeSourceImplParam, remoteCheckUpdateSourceImplParam, appComponentParam);
    }

    /**
     * Assignments follow the dependency order. Each factory's create captures the Provider
     * references passed in, so a provider field read here before it is assigned would be captured
     * as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContentDownloadJobModule contentDownloadJobModuleParam,
        final DownloadContentSourceImpl downloadContentSourceImplParam,
        final DownloadProgressSourceImpl downloadProgressSourceImplParam,
        final PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam,
        final PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImplParam,
        final PreferencesUpdateTimeSourceImpl preferencesUpdateTimeSourceImplParam,
        final RemoteCheckUpdateSourceImpl remoteCheckUpdateSourceImplParam,
        final AppComponent appComponentParam) {
      // One PreferencesClient provider is shared by the update time source, the download id source
      // and the updating state source.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.preferencesUpdateTimeSourceProvider = DoubleCheck.provider(PreferencesUpdateTimeSourceImpl_ProvideFactory.create(preferencesUpdateTimeSourceImplParam, getPreferencesClientProvider));
      this.getUpdatesServiceProvider = new GetUpdatesServiceProvider(appComponentParam);
      this.remoteCheckUpdateSourceProvider = DoubleCheck.provider(RemoteCheckUpdateSourceImpl_ProvideFactory.create(remoteCheckUpdateSourceImplParam, getUpdatesServiceProvider));
      // The update check use case needs the update time source and the remote check source, so
      // both are created first.
      this.checkContentUpdateUseCaseProvider = DoubleCheck.provider(CheckContentUpdateUseCase_Factory.create(preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider));
      // In this component, the module's Context feeds only the content download source.
      this.provideContextProvider = DoubleCheck.provider(ContentDownloadJobModule_ProvideContextFactory.create(contentDownloadJobModuleParam));
      this.downloadContentSourceProvider = DoubleCheck.provider(DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(downloadContentSourceImplParam, provideContextProvider));
      // In this component, the module's DownloadManager feeds only the progress source.
      this.provideDownloadManagerProvider = DoubleCheck.provider(ContentDownloadJobModule_ProvideDownloadManagerFactory.create(contentDownloadJobModuleParam));
      this.downloadProgressSourceProvider = DoubleCheck.provider(DownloadProgressSourceImpl_ProvideFactory.create(downloadProgressSourceImplParam, provideDownloadManagerProvider));
      this.preferencesDownloadIdSourceProvider = DoubleCheck.provider(PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(preferencesDownloadIdSourceImplParam, getPreferencesClientProvider));
      this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(preferencesUpdatingStateSourceImplParam, getPreferencesClientProvider));
      // Created after all five providers its factory takes. Because they are all cached, every job
      // use case from this component sees the same source objects.
      this.contentDownloadJobUseCaseProvider = DoubleCheck.provider(ContentDownloadJobUseCase_Factory.create(checkContentUpdateUseCaseProvider, downloadContentSourceProvider, downloadProgressSourceProvider, preferencesDownloadIdSourceProvider, preferencesUpdatingStateSourceProvider));
      // Shares preferencesDownloadIdSourceProvider with the job use case, so both use cases
      // receive the same download id source object within this component.
      this.contentDownloadUseCaseProvider = DoubleCheck.provider(ContentDownloadUseCase_Factory.create(preferencesDownloadIdSourceProvider));
    }

    /**
     * The use case provider is cached, so repeated inject calls on one component hand out the same
     * ContentDownloadJobUseCase.
     */
    @Override
    public void inject(ContentDownloadJobService contentDownloadJobService) {
      injectContentDownloadJobService(contentDownloadJobService);
    }

    @Override
    public void inject(ContentDownloadWorker contentDownloadWorker) {
      injectContentDownloadWorker(contentDownloadWorker);
    }

    /**
     * Returns the instance it received; the public inject method ignores the return value.
     */
    private ContentDownloadJobService injectContentDownloadJobService(
        ContentDownloadJobService instance) {
      ContentDownloadJobService_MembersInjector.injectContentDownloadJobUseCase(instance, contentDownloadJobUseCaseProvider.get());
      return instance;
    }

    /**
     * Sets both use case fields. A worker and a service injected from the same component share one
     * ContentDownloadJobUseCase.
     */
    private ContentDownloadWorker injectContentDownloadWorker(ContentDownloadWorker instance) {
      ContentDownloadWorker_MembersInjector.injectContentDownloadJobUseCase(instance, contentDownloadJobUseCaseProvider.get());
      ContentDownloadWorker_MembersInjector.injectContentDownloadUseCase(instance, contentDownloadUseCaseProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.getPreferencesClient to a Provider. The component is asked on every get,
     * and checkNotNullFromComponent throws if it returns null.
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
     * Same adapter for getUpdatesService: it queries the component on each get and throws on a
     * null result.
     */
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
  }
}
