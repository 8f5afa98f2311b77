/*
 * Builds the content update worker's graph in two steps. The Builder collects a
 * ContentUpdateModule and an AppComponent and refuses to build without either.
 * ContentUpdateComponentImpl then wires every source and use case as a chain of providers in
 * initialize. Each project binding is wrapped in DoubleCheck, so it is created on its first get
 * and that one instance is shared by everything in the component that asks for it. The
 * AppComponent clients are reached through small Provider classes that call AppComponent on each
 * get without caching, and inject pulls one ContentUpdateUseCase from the end of the chain.
 */
package ru.fenranor.lingo.content_update_job.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.ConfigService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_update_job.ContentUpdateWorker;
import ru.fenranor.lingo.content_update_job.ContentUpdateWorker_MembersInjector;
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSource;
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSource;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSourceImpl;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSourceImpl;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSource;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSourceImpl;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase_Factory;
import ru.fenranor.lingo.content_update_job.usecase.ContentUpdateUseCase;
import ru.fenranor.lingo.content_update_job.usecase.ContentUpdateUseCase_Factory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSource;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSource;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceImpl;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase_Factory;

/**
 * The content update worker's graph: the update check, the four content files, the image pack
 * unpacking, the database rebuild and the lesson config refresh, over ContentUpdateModule's context
 * and AppComponent.
 */
public final class DaggerContentUpdateComponent {
  /**
   * Private, so a component is made only through builder().
   */
  private DaggerContentUpdateComponent() {
  }

  /**
   * Each call gives a fresh Builder, and each build yields a separate component with its own
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both fields stay null until their setters run; build checks them.
     */
    private ContentUpdateModule contentUpdateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once; a second call replaces the module set
     * earlier.
     */
    public Builder contentUpdateModule(ContentUpdateModule contentUpdateModule) {
      this.contentUpdateModule = Preconditions.checkNotNull(contentUpdateModule);
      return this;
    }

    /**
     * Same rules as the module setter: null throws at once, and a later call wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called. No source or client is
     * fetched here; that waits for the first get on a provider.
     */
    public ContentUpdateComponent build() {
      Preconditions.checkBuilderRequirement(contentUpdateModule, ContentUpdateModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContentUpdateComponentImpl(contentUpdateModule, appComponent);
    }
  }

  /**
   * Keeps only the final provider; the intermediate providers stay alive through the factories
   * that reference them.
   */
  private static final class ContentUpdateComponentImpl implements ContentUpdateComponent {
    private Provider<ContentUpdateUseCase> contentUpdateUseCaseProvider;

    /**
     * All wiring happens once, here; the AppComponent reference is kept only inside the
     * Get*Provider objects.
     */
    private ContentUpdateComponentImpl(ContentUpdateModule contentUpdateModule, AppComponent appComponent) {
      initialize(contentUpdateModule, appComponent);
    }

    private void initialize(final ContentUpdateModule contentUpdateModule, final AppComponent appComponent) {
      // One PreferencesClient provider feeds all four preference sources: update time, dictionary
      // language, updated flag and updating state.
      Provider<PreferencesClient> getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      // One UpdatesService provider feeds the update check and the four content file sources.
      Provider<UpdatesService> getUpdatesServiceProvider = new GetUpdatesServiceProvider(appComponent);
      // The module's context is memoized here; of the sources, only the image unpacker takes it.
      Provider<Context> provideContextProvider = DoubleCheck.provider(ContentUpdateModule_ProvideContextFactory.create(contentUpdateModule));

      // Used twice, by the update check use case and directly by the update use case; DoubleCheck
      // makes both receive the same instance.
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider = DoubleCheck.provider(PreferencesUpdateTimeSourceImpl_ProvideFactory.create(new PreferencesUpdateTimeSourceImpl(), getPreferencesClientProvider));
      Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider = DoubleCheck.provider(RemoteCheckUpdateSourceImpl_ProvideFactory.create(new RemoteCheckUpdateSourceImpl(), getUpdatesServiceProvider));
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider = DoubleCheck.provider(CheckContentUpdateUseCase_Factory.create(preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider));

      // The dictionary language source depends on the languages database source, so that one is
      // built first. The DBClient and ConfigService providers made inline below are not shared
      // with anything else.
      Provider<DBLanguagesSource> provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(new DBLanguagesSourceImpl()));
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(new PreferencesDictionaryLanguageSourceImpl(), getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      Provider<LessonConfigLocalSource> lessonConfigLocalSourceProvider = DoubleCheck.provider(LessonConfigLocalSourceImpl_ProvideFactory.create(new LessonConfigLocalSourceImpl(), new GetDBClientProvider(appComponent)));
      Provider<LessonConfigRemoteSource> lessonConfigRemoteSourceProvider = DoubleCheck.provider(LessonConfigRemoteSourceImpl_ProvideFactory.create(new LessonConfigRemoteSourceImpl(), new GetConfigServiceProvider(appComponent)));
      // Combines the dictionary language with the local and remote lesson config sources.
      Provider<LessonConfigUseCase> lessonConfigUseCaseProvider = DoubleCheck.provider(LessonConfigUseCase_Factory.create(preferencesDictionaryLanguageSourceProvider, lessonConfigLocalSourceProvider, lessonConfigRemoteSourceProvider));

      Provider<PreferencesUpdatedSource> provideUpdatedSourceProvider = DoubleCheck.provider(PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory.create(new PreferencesUpdatedSourceImpl(), getPreferencesClientProvider));
      Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider = DoubleCheck.provider(DeleteImagesZipSourceImpl_ProvideFactory.create(new DeleteImagesZipSourceImpl()));
      Provider<UnpackImagesSource> unpackImagesSourceProvider = DoubleCheck.provider(UnpackImagesSourceImpl_ProvideFactory.create(new UnpackImagesSourceImpl(), provideContextProvider));
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(new PreferencesUpdatingStateSourceImpl(), getPreferencesClientProvider));
      // Takes no inputs, since the rebuild calls PrepareDatabase statically.
      Provider<DBMakeUpdateSource> dBMakeUpdateSourceProvider = DoubleCheck.provider(DBMakeUpdateSourceImpl_ProvideFactory.create(new DBMakeUpdateSourceImpl()));
      Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider = DoubleCheck.provider(RemoteGetPhrasesSourceImpl_ProvideFactory.create(new RemoteGetPhrasesSourceImpl(), getUpdatesServiceProvider));
      Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider = DoubleCheck.provider(RemoteGetPlaylistsSourceImpl_ProvideFactory.create(new RemoteGetPlaylistsSourceImpl(), getUpdatesServiceProvider));
      Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider = DoubleCheck.provider(RemoteGetSlidesSourceImpl_ProvideFactory.create(new RemoteGetSlidesSourceImpl(), getUpdatesServiceProvider));
      Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider = DoubleCheck.provider(RemoteGetWordsSourceImpl_ProvideFactory.create(new RemoteGetWordsSourceImpl(), getUpdatesServiceProvider));

      // Twelve providers, passed in the parameter order of ContentUpdateUseCase_Factory.create.
      // The use case is itself wrapped in DoubleCheck, so repeated injection from one component
      // reuses it.
      this.contentUpdateUseCaseProvider = DoubleCheck.provider(ContentUpdateUseCase_Factory.create(checkContentUpdateUseCaseProvider, lessonConfigUseCaseProvider, preferencesUpdateTimeSourceProvider, provideUpdatedSourceProvider, deleteImagesZipSourceProvider, unpackImagesSourceProvider, preferencesUpdatingStateSourceProvider, dBMakeUpdateSourceProvider, remoteGetPhrasesSourceProvider, remoteGetPlaylistsSourceProvider, remoteGetSlidesSourceProvider, remoteGetWordsSourceProvider));
    }

    @Override
    public void inject(ContentUpdateWorker worker) {
      // The first call triggers the whole chain: the use case factory gets each source provider,
      // which in turn calls AppComponent and the module for the first time. Later injections from
      // the same component get the same use case.
      ContentUpdateWorker_MembersInjector.injectContentUpdateUseCase(worker, contentUpdateUseCaseProvider.get());
    }

    /**
     * Adapts AppComponent.getPreferencesClient to a Provider. It is not wrapped in DoubleCheck, so
     * each get calls AppComponent again; the four DoubleCheck sources limit that to one call each.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null from AppComponent throws NullPointerException here, at first use, not at build
        // time.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    /**
     * Same pattern for UpdatesService, which is fetched at most once by each of its five
     * consumers.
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

    /**
     * Same pattern for DBClient; only the local lesson config source uses it.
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
     * Same pattern for ConfigService; only the remote lesson config source uses it.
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
  }
}
