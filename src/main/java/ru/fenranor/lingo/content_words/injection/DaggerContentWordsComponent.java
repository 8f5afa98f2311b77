/*
 * Builds the object graph for the content-words screen. The Builder gathers a required
 * ContentWordsModule and AppComponent plus an optional TTSRepositoryImpl, and build passes them to
 * ContentWordsComponentImpl. That class creates one memoized provider per binding, feeding the
 * module's Context into TTSPlayer, the repository and player into PlayTTSUseCase, and that use
 * case into TTSPresenter. inject then fills a ContentWordsFragment with the presenter and the two
 * adapters.
 */
package ru.fenranor.lingo.content_words.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.presenter.TTSPresenter_Factory;
import ru.fenranor.lingo.common.source.tts.TTSRepository;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase_Factory;
import ru.fenranor.lingo.content_words.ContentWordsFragment;
import ru.fenranor.lingo.content_words.ContentWordsFragment_MembersInjector;
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;
import ru.fenranor.lingo.device.tts.TTSPlayer;
import ru.fenranor.lingo.device.tts.TTSPlayer_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContentWordsComponent {
  private DaggerContentWordsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TTSRepositoryImpl tTSRepositoryImpl;

    private ContentWordsModule contentWordsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Optional: if it is never set, build creates a default TTSRepositoryImpl. Passing null throws
     * here in checkNotNull, not later in build.
     */
    public Builder tTSRepositoryImpl(TTSRepositoryImpl tTSRepositoryImpl) {
      this.tTSRepositoryImpl = Preconditions.checkNotNull(tTSRepositoryImpl);
      return this;
    }

    public Builder contentWordsModule(ContentWordsModule contentWordsModule) {
      this.contentWordsModule = Preconditions.checkNotNull(contentWordsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if the module or the AppComponent was never supplied. The module is checked first, so
     * when both are missing the error names ContentWordsModule.
     */
    public ContentWordsComponent build() {
      Preconditions.checkBuilderRequirement(contentWordsModule, ContentWordsModule.class);
      if (tTSRepositoryImpl == null) {
        this.tTSRepositoryImpl = new TTSRepositoryImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContentWordsComponentImpl(contentWordsModule, tTSRepositoryImpl, appComponent);
    }
  }

  private static final class ContentWordsComponentImpl implements ContentWordsComponent {
    private final ContentWordsComponentImpl contentWordsComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<TTSRepository> ttsRepositoryProvider;

    private Provider<TTSPlayer> ttsPlayerProvider;

    private Provider<PlayTTSUseCase> playTTSUseCaseProvider;

    private Provider<TTSPresenter> ttsPresenterProvider;

    private Provider<ContentWordsAdapter> provideSimpleAdapterProvider;

    private Provider<ContentWordsAdapter> provideReverseAdapterProvider;

    private ContentWordsComponentImpl(ContentWordsModule contentWordsModuleParam,
        TTSRepositoryImpl tTSRepositoryImplParam, AppComponent appComponentParam) {
      initialize(contentWordsModuleParam, tTSRepositoryImplParam, appComponentParam);

    }

    /**
     * Providers are created in dependency order because each factory receives provider fields
     * assigned on earlier lines. Moving a line above the ones it reads would hand that factory a
     * null provider.
     */
    private void initialize(final ContentWordsModule contentWordsModuleParam,
        final TTSRepositoryImpl tTSRepositoryImplParam, final AppComponent appComponentParam) {
      // DoubleCheck memoizes each provider. The first get creates the object, and every later get
      // on this component returns that same instance.
      this.provideContextProvider = DoubleCheck.provider(ContentWordsModule_ProvideContextFactory.create(contentWordsModuleParam));
      this.ttsRepositoryProvider = DoubleCheck.provider(TTSRepositoryImpl_ProvideFactory.create(tTSRepositoryImplParam));
      this.ttsPlayerProvider = DoubleCheck.provider(TTSPlayer_Factory.create(provideContextProvider));
      this.playTTSUseCaseProvider = DoubleCheck.provider(PlayTTSUseCase_Factory.create(ttsRepositoryProvider, ttsPlayerProvider));
      this.ttsPresenterProvider = DoubleCheck.provider(TTSPresenter_Factory.create(playTTSUseCaseProvider));
      // The simple and reverse adapters come from different module methods and are memoized
      // separately, so the fragment receives the result of each method.
      this.provideSimpleAdapterProvider = DoubleCheck.provider(ContentWordsModule_ProvideSimpleAdapterFactory.create(contentWordsModuleParam));
      this.provideReverseAdapterProvider = DoubleCheck.provider(ContentWordsModule_ProvideReverseAdapterFactory.create(contentWordsModuleParam));
    }

    @Override
    public void inject(ContentWordsFragment fragment) {
      injectContentWordsFragment(fragment);
    }

    /**
     * Every field is injected from a memoized provider, so a second fragment injected through the
     * same component receives the same presenter and adapters as the first.
     */
    private ContentWordsFragment injectContentWordsFragment(ContentWordsFragment instance) {
      ContentWordsFragment_MembersInjector.injectPresenter(instance, ttsPresenterProvider.get());
      ContentWordsFragment_MembersInjector.injectSimpleAdapter(instance, provideSimpleAdapterProvider.get());
      ContentWordsFragment_MembersInjector.injectReverseAdapter(instance, provideReverseAdapterProvider.get());
      return instance;
    }
  }
}
