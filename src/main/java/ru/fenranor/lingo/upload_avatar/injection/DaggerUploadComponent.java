/*
 * Wires the avatar upload screen. The builder collects an UploadModule, an AppComponent and
 * optional source implementations, and build() produces a component whose inject() sets the
 * presenter on an UploadFragment. initialize() creates every binding once as a graph of providers.
 * Application and PreferencesClient come from the AppComponent and Context comes from the
 * UploadModule. The five sources, the use case and the presenter are each wrapped in DoubleCheck,
 * so one instance is made per component on first request. Nothing is constructed until the first
 * inject() pulls the presenter, which in turn pulls the use case and its sources.
 */
package ru.fenranor.lingo.upload_avatar.injection;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.splash.source.ClearImageCacheSource;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.upload_avatar.UploadPresenter;
import ru.fenranor.lingo.upload_avatar.UploadPresenter_Factory;
import ru.fenranor.lingo.upload_avatar.UploadUseCase;
import ru.fenranor.lingo.upload_avatar.UploadUseCase_Factory;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSource;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSourceImpl;
import ru.fenranor.lingo.upload_avatar.view.UploadFragment;
import ru.fenranor.lingo.upload_avatar.view.UploadFragment_MembersInjector;

public final class DaggerUploadComponent {
  private DaggerUploadComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class UploadComponentImpl implements UploadComponent {
    /**
     * Provider fields are filled once by initialize() during construction and are not reassigned
     * afterwards.
     */
    private Provider<Application> getApplicationProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FileSource> fileSourceProvider;

    private Provider<FileFromUriSource> fileFromUriSourceProvider;

    private Provider<PreferencesAvatarLocalNameSource>
        preferencesAvatarLocalNameSourceProvider;

    private Provider<PreferencesAvatarUploadTimeSource>
        preferencesAvatarUploadTimeSourceProvider;

    private Provider<ClearImageCacheSource> clearImageCacheSourceProvider;

    private Provider<UploadPresenter> uploadPresenterProvider;

    private Provider<UploadUseCase> uploadUseCaseProvider;

    private final UploadComponentImpl uploadComponentImpl = this;

    private UploadComponentImpl(Builder builder, AppComponent appComponent) {
      initialize(builder, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder, final AppComponent appComponent) {
      // Application and PreferencesClient are not wrapped in DoubleCheck: each get() asks the
      // AppComponent again, so their caching depends on that component.
      this.getApplicationProvider = new GetApplicationProvider(appComponent);
      // Context is memoized per component. Both file sources and the image cache source below
      // capture this provider, so it must be assigned before them.
      this.provideContextProvider =
          DoubleCheck.provider(UploadModule_ProvideContextFactory.create(builder.uploadModule));
      // create() captures the provider reference as it is at this moment. Reordering these
      // assignments would hand a still-null field to a factory. The module object comes from the
      // builder, which build() has already filled with defaults.
      this.fileSourceProvider =
          DoubleCheck.provider(
              FileSourceImpl_ProvideFactory.create(builder.fileSourceImpl, provideContextProvider));
      this.fileFromUriSourceProvider =
          DoubleCheck.provider(
              FileFromUriSourceImpl_ProvideFactory.create(
                  builder.fileFromUriSourceImpl, provideContextProvider));
      // Must be assigned before the two preference sources that capture it.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      this.preferencesAvatarLocalNameSourceProvider =
          DoubleCheck.provider(
              PreferencesAvatarLocalNameSourceImpl_ProvideFactory.create(
                  builder.preferencesAvatarLocalNameSourceImpl,
                  getPreferencesClientProvider));
      this.preferencesAvatarUploadTimeSourceProvider =
          DoubleCheck.provider(
              PreferencesAvatarUploadTimeSourceImpl_ProvideFactory.create(
                  builder.preferencesAvatarUploadTimeSourceImpl,
                  getPreferencesClientProvider));
      // The image cache source is the only source that takes both Application and Context.
      this.clearImageCacheSourceProvider =
          DoubleCheck.provider(
              ClearImageCacheSourceGlideImpl_ProvideFactory.create(
                  builder.clearImageCacheSourceGlideImpl,
                  getApplicationProvider,
                  provideContextProvider));
      // The use case is scoped as well, so the presenter and any later request on this component
      // share one UploadUseCase.
      this.uploadUseCaseProvider =
          DoubleCheck.provider(
              UploadUseCase_Factory.create(
                  getApplicationProvider,
                  fileSourceProvider,
                  fileFromUriSourceProvider,
                  preferencesAvatarLocalNameSourceProvider,
                  preferencesAvatarUploadTimeSourceProvider,
                  clearImageCacheSourceProvider));
      // Assigned last because it captures uploadUseCaseProvider. With DoubleCheck, repeated
      // inject() calls on one component give every fragment the same presenter object.
      this.uploadPresenterProvider =
          DoubleCheck.provider(UploadPresenter_Factory.create(uploadUseCaseProvider));
    }

    /**
     * The first get() builds the whole chain (presenter, use case, sources, context). Later calls
     * return the cached presenter.
     */
    private UploadFragment injectUploadFragment(UploadFragment instance) {
      UploadFragment_MembersInjector.injectPresenter(instance, uploadPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(UploadFragment uploadFragment) {
      injectUploadFragment(uploadFragment);
    }

    /**
     * Adapts AppComponent.getApplication() to a Provider. checkNotNullFromComponent throws
     * NullPointerException if the app component returns null.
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

    /**
     * Same adapter for the preferences client, with the same null check on each get().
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

  /**
   * Collects inputs for build(). Each setter rejects null at once through checkNotNull and returns
   * this for chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private UploadModule uploadModule;

    private FileFromUriSourceImpl fileFromUriSourceImpl;

    private FileSourceImpl fileSourceImpl;

    private PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl;

    private PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl;

    private ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImpl;

    private AppComponent appComponent;

    private Builder() {}

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder fileFromUriSourceImpl(FileFromUriSourceImpl fileFromUriSourceImpl) {
      this.fileFromUriSourceImpl = Preconditions.checkNotNull(fileFromUriSourceImpl);
      return this;
    }

    public Builder fileSourceImpl(FileSourceImpl fileSourceImpl) {
      this.fileSourceImpl = Preconditions.checkNotNull(fileSourceImpl);
      return this;
    }

    public Builder preferencesAvatarLocalNameSourceImpl(
        PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl) {
      this.preferencesAvatarLocalNameSourceImpl =
          Preconditions.checkNotNull(preferencesAvatarLocalNameSourceImpl);
      return this;
    }

    public Builder preferencesAvatarUploadTimeSourceImpl(
        PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl) {
      this.preferencesAvatarUploadTimeSourceImpl =
          Preconditions.checkNotNull(preferencesAvatarUploadTimeSourceImpl);
      return this;
    }

    public Builder clearImageCacheSourceGlideImpl(
        ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImpl) {
      this.clearImageCacheSourceGlideImpl =
          Preconditions.checkNotNull(clearImageCacheSourceGlideImpl);
      return this;
    }

    @Deprecated
    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    @Deprecated
    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    @Deprecated
    public Builder uploadUserAvatarSourceImpl(
        UploadUserAvatarSourceImpl uploadUserAvatarSourceImpl) {
      Preconditions.checkNotNull(uploadUserAvatarSourceImpl);
      return this;
    }

    @Deprecated
    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UploadComponent build() {
      // uploadModule is checked first, so a builder missing both the module and appComponent
      // reports the module. It has no default, unlike the sources below.
      Preconditions.checkBuilderRequirement(uploadModule, UploadModule.class);
      // Unset sources get defaults: new objects for FileFromUriSourceImpl and
      // ClearImageCacheSourceGlideImpl, and the shared INSTANCE values for the other three.
      if (fileFromUriSourceImpl == null) {
        this.fileFromUriSourceImpl = new FileFromUriSourceImpl();
      }
      if (fileSourceImpl == null) {
        this.fileSourceImpl = FileSourceImpl.INSTANCE;
      }
      if (preferencesAvatarLocalNameSourceImpl == null) {
        this.preferencesAvatarLocalNameSourceImpl = PreferencesAvatarLocalNameSourceImpl.INSTANCE;
      }
      if (preferencesAvatarUploadTimeSourceImpl == null) {
        this.preferencesAvatarUploadTimeSourceImpl = PreferencesAvatarUploadTimeSourceImpl.INSTANCE;
      }
      if (clearImageCacheSourceGlideImpl == null) {
        this.clearImageCacheSourceGlideImpl = new ClearImageCacheSourceGlideImpl();
      }
      // Throws IllegalStateException if appComponent() was never called. The defaults above are
      // already written into the builder even when this check fails.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The component reads the builder's fields only inside its constructor, so changing the
      // builder after build() does not affect the returned component.
      return new UploadComponentImpl(this, appComponent);
    }
  }
}
