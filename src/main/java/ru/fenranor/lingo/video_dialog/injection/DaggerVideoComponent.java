/*
 * Wires VideoDialog's adapter and presenter from a VideoModule, four source modules and the
 * AppComponent's PreferencesClient. The Builder stores module instances, and build() fills in the
 * four optional ones and hands all six to VideoComponentImpl. VideoComponentImpl's initialize then
 * creates the providers in dependency order. Every binding except the PreferencesClient wrapper is
 * cached per component by DoubleCheck, so the dictionary and UI language sources share one
 * DBLanguagesSource. AppComponent is reached only through that wrapper and is not kept as a field.
 */
package ru.fenranor.lingo.video_dialog.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.video_dialog.VideoDialog;
import ru.fenranor.lingo.video_dialog.VideoDialogPresenter;
import ru.fenranor.lingo.video_dialog.VideoDialogPresenter_Factory;
import ru.fenranor.lingo.video_dialog.VideoDialogUseCase;
import ru.fenranor.lingo.video_dialog.VideoDialogUseCase_Factory;
import ru.fenranor.lingo.video_dialog.VideoDialog_MembersInjector;
import ru.fenranor.lingo.video_dialog.adapter.VideoAdapter;
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSource;
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSourceImpl;

/**
 * Entry point for wiring a VideoDialog. Supply a VideoModule and an AppComponent, then build()
 * and inject().
 */
public final class DaggerVideoComponent {
  /**
   * Only builder() creates anything; the outer class is never instantiated.
   */
  private DaggerVideoComponent() {
  }

  /**
   * Each call returns a new Builder, and each build() from it a component with its own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required, as is the AppComponent below; build() throws IllegalStateException naming
     * whichever is missing.
     */
    private VideoModule videoModule;

    private AppComponent appComponent;

    /**
     * This and the next three module fields are optional; build() stores a new instance in each
     * when none was passed.
     */
    private VideoListRemoteSourceImpl videoListRemoteSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private Builder() {
    }

    /**
     * A null argument fails here with NullPointerException; a repeated call replaces the earlier
     * value.
     */
    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Passing an instance chooses the module object whose provide() the remote source binding
     * calls.
     */
    public Builder videoListRemoteSourceImpl(VideoListRemoteSourceImpl videoListRemoteSourceImpl) {
      this.videoListRemoteSourceImpl = Preconditions.checkNotNull(videoListRemoteSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * VideoModule and AppComponent are required; the source modules default to fresh instances.
     */
    public VideoComponent build() {
      // Checked before the defaults, so a missing VideoModule fails before any module object is
      // made.
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      // Defaults are written back into the Builder, so a second build() on the same Builder reuses
      // them.
      if (videoListRemoteSourceImpl == null) {
        this.videoListRemoteSourceImpl = new VideoListRemoteSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // Checked after the defaults are filled in, so a missing AppComponent still leaves them on
      // the Builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call creates a new component whose providers are set up at once but build nothing
      // until inject().
      return new VideoComponentImpl(videoModule, videoListRemoteSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }

  /**
   * Holds only Provider fields; nothing in it refers back to the Builder after construction.
   */
  private static final class VideoComponentImpl implements VideoComponent {
    /**
     * The adapter is cached, so injecting a second dialog from the same component would hand it
     * the same adapter.
     */
    private Provider<VideoAdapter> provideAdapterProvider;

    private Provider<VideoListRemoteSource> videoListRemoteSourceProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() asks AppComponent for the client again.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    /**
     * Shared by both language sources below.
     */
    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<VideoDialogUseCase> videoDialogUseCaseProvider;

    private Provider<VideoDialogPresenter> videoDialogPresenterProvider;

    private VideoComponentImpl(VideoModule videoModuleParam,
        VideoListRemoteSourceImpl videoListRemoteSourceImplParam,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam, AppComponent appComponentParam) {
      initialize(videoModuleParam, videoListRemoteSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, appComponentParam);
    }

    /**
     * Each provider is assigned before the factories that take it.
     */
    private void initialize(final VideoModule videoModuleParam,
        final VideoListRemoteSourceImpl videoListRemoteSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final AppComponent appComponentParam) {
      // VideoModule's adapter goes through the nested factory class, cached once per component.
      this.provideAdapterProvider = DoubleCheck.provider(new VideoModuleProvideAdapterFactory(videoModuleParam));
      // The remote source is built from the Builder's module instance, defaulted in build() when
      // unset.
      this.videoListRemoteSourceProvider = DoubleCheck.provider(new VideoListRemoteSourceProvideFactory(videoListRemoteSourceImplParam));
      // Assigned before the two language sources that take it.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // Has to be assigned before the dictionary and UI language sources, which both take it.
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      // Takes the PreferencesClient and the cached DBLanguagesSource, both assigned above.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // Takes the same two inputs as the dictionary language source.
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // Combines the remote list with the dictionary and UI language sources, so it comes after
      // all three.
      this.videoDialogUseCaseProvider = DoubleCheck.provider(VideoDialogUseCase_Factory.create(videoListRemoteSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider));
      // The first get() on this provider builds the use case and its sources once for the
      // component.
      this.videoDialogPresenterProvider = DoubleCheck.provider(VideoDialogPresenter_Factory.create(videoDialogUseCaseProvider));
    }

    /**
     * Sets the adapter first, then the presenter; each get() returns the cached object after the
     * first call.
     */
    private VideoDialog injectVideoDialog(VideoDialog instance) {
      VideoDialog_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      VideoDialog_MembersInjector.injectPresenter(instance, videoDialogPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoDialog videoDialog) {
      injectVideoDialog(videoDialog);
    }

    /**
     * Calls VideoModule.provideAdapter() on each get(), and the DoubleCheck in initialize limits
     * that to one call per component; a null result throws NullPointerException.
     */
    private static final class VideoModuleProvideAdapterFactory implements Provider<VideoAdapter> {
      private final VideoModule module;

      VideoModuleProvideAdapterFactory(VideoModule module) {
        this.module = module;
      }

      @Override
      public VideoAdapter get() {
        return Preconditions.checkNotNullFromProvides(module.provideAdapter());
      }
    }

    /**
     * Calls the remote source module's provide(); a null result throws NullPointerException.
     */
    private static final class VideoListRemoteSourceProvideFactory implements Provider<VideoListRemoteSource> {
      private final VideoListRemoteSourceImpl module;

      VideoListRemoteSourceProvideFactory(VideoListRemoteSourceImpl module) {
        this.module = module;
      }

      @Override
      public VideoListRemoteSource get() {
        return Preconditions.checkNotNullFromProvides(module.provide());
      }
    }

    /**
     * Adapts AppComponent's getPreferencesClient into a Provider; a null from AppComponent throws
     * NullPointerException on get().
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
  }
}
