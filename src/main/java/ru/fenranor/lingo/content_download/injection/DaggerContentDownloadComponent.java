/*
 * Builds the content download dependency graph and injects a ContentDownloadReceiver with its use
 * case. The Builder takes an optional PreferencesDownloadIdSourceImpl and a required AppComponent.
 * The implementation chains three providers: one pulls the PreferencesClient from the
 * AppComponent, a DoubleCheck-scoped one builds the download ID source from the source module and
 * that client, and a DoubleCheck-scoped one builds a ContentDownloadUseCase over the source. The
 * source and the use case are each created once per component, on first injection.
 */
package ru.fenranor.lingo.content_download.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.content_download.ContentDownloadReceiver;
import ru.fenranor.lingo.content_download.ContentDownloadReceiver_MembersInjector;
import ru.fenranor.lingo.content_download.ContentDownloadUseCase;
import ru.fenranor.lingo.content_download.ContentDownloadUseCase_Factory;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory;

public final class DaggerContentDownloadComponent {
  private DaggerContentDownloadComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ContentDownloadComponentImpl implements ContentDownloadComponent {
    private final ContentDownloadComponentImpl contentDownloadComponentImpl = this;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesDownloadIdSource> providePreferencesSyncTimeSourceProvider;

    private Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider;

    private ContentDownloadComponentImpl(
        PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImplParam,
        AppComponent appComponentParam) {
      initialize(preferencesDownloadIdSourceImplParam, appComponentParam);
    }

    private void initialize(
        final PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImplParam,
        final AppComponent appComponentParam) {
      // The client is not cached here and every get asks the AppComponent again, but the source
      // provider calls get only once because of DoubleCheck.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // Must follow the client provider assignment, since the factory captures that field when it
      // is created.
      this.providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(preferencesDownloadIdSourceImplParam, getPreferencesClientProvider));
      this.contentDownloadUseCaseProvider = DoubleCheck.provider(ContentDownloadUseCase_Factory.create(providePreferencesSyncTimeSourceProvider));
    }

    private ContentDownloadReceiver injectContentDownloadReceiver(ContentDownloadReceiver instance) {
      // Every receiver injected through this component gets the same use case instance.
      ContentDownloadReceiver_MembersInjector.injectContentDownloadUseCase(instance, contentDownloadUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ContentDownloadReceiver receiver) {
      injectContentDownloadReceiver(receiver);
    }

    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // If the AppComponent returns a null client, checkNotNullFromComponent throws a
        // NullPointerException instead of passing null into the download ID source.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }

  public static final class Builder {
    private PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The argument is only null-checked and then dropped, and build never receives a
     * ContentDownloadModule.
     */
    @Deprecated
    public Builder contentDownloadModule(ContentDownloadModule contentDownloadModule) {
      Preconditions.checkNotNull(contentDownloadModule);
      return this;
    }

    public Builder preferencesDownloadIdSourceImpl(
        PreferencesDownloadIdSourceImpl preferencesDownloadIdSourceImpl) {
      this.preferencesDownloadIdSourceImpl = Preconditions.checkNotNull(preferencesDownloadIdSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ContentDownloadComponent build() {
      // Without an explicit source module a new PreferencesDownloadIdSourceImpl is used, whereas a
      // missing appComponent makes checkBuilderRequirement throw IllegalStateException.
      if (preferencesDownloadIdSourceImpl == null) {
        this.preferencesDownloadIdSourceImpl = new PreferencesDownloadIdSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContentDownloadComponentImpl(preferencesDownloadIdSourceImpl, appComponent);
    }
  }
}
