/*
 * Wires the content-phrases screen's dependencies and injects them into ContentPhrasesFragment.
 * The Builder collects a ContentPhrasesModule, an AppComponent and an optional TTSRepositoryImpl,
 * then creates the component. In that component each provider is wrapped in DoubleCheck, so one
 * component hands out a single instance of each object. The text-to-speech chain runs from the
 * module's Context through TTSPlayer and the repository into PlayTTSUseCase and then TTSPresenter,
 * while the punctuation list feeds both adapters.
 */
package ru.fenranor.lingo.content_phrases.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.presenter.TTSPresenter_Factory;
import ru.fenranor.lingo.common.source.tts.TTSRepository;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl;
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase_Factory;
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment;
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment_MembersInjector;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;
import ru.fenranor.lingo.device.tts.TTSPlayer;
import ru.fenranor.lingo.device.tts.TTSPlayer_Factory;

public final class DaggerContentPhrasesComponent {
  private DaggerContentPhrasesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null immediately through checkNotNull, so a missing dependency is caught at
   * build time rather than through a null field later.
   */
  public static final class Builder {
    private TTSRepositoryImpl tTSRepositoryImpl;

    private ContentPhrasesModule contentPhrasesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder tTSRepositoryImpl(TTSRepositoryImpl tTSRepositoryImpl) {
      this.tTSRepositoryImpl = Preconditions.checkNotNull(tTSRepositoryImpl);
      return this;
    }

    public Builder contentPhrasesModule(ContentPhrasesModule contentPhrasesModule) {
      this.contentPhrasesModule = Preconditions.checkNotNull(contentPhrasesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module and the AppComponent are required and build throws if either was not set; the
     * repository is optional.
     */
    public ContentPhrasesComponent build() {
      Preconditions.checkBuilderRequirement(contentPhrasesModule, ContentPhrasesModule.class);
      // When no repository was supplied, a fresh TTSRepositoryImpl from its no-argument
      // constructor is used, so each component built this way gets its own.
      if (tTSRepositoryImpl == null) {
        this.tTSRepositoryImpl = new TTSRepositoryImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContentPhrasesComponentImpl(contentPhrasesModule, tTSRepositoryImpl, appComponent);
    }
  }

  private static final class ContentPhrasesComponentImpl implements ContentPhrasesComponent {
    /**
     * Self-reference field that the component does not read anywhere else.
     */
    private final ContentPhrasesComponentImpl contentPhrasesComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<TTSPlayer> tTSPlayerProvider;

    private Provider<TTSRepository> provideProvider;

    private Provider<PlayTTSUseCase> playTTSUseCaseProvider;

    private Provider<TTSPresenter> tTSPresenterProvider;

    private Provider<List<String>> providePunctuationProvider;

    private Provider<ContentPhrasesAdapter> provideSimpleAdapterProvider;

    private Provider<ContentPhrasesAdapter> provideReverseAdapterProvider;

    private ContentPhrasesComponentImpl(ContentPhrasesModule contentPhrasesModuleParam,
        TTSRepositoryImpl tTSRepositoryImplParam, AppComponent appComponentParam) {

      initialize(contentPhrasesModuleParam, tTSRepositoryImplParam, appComponentParam);

    }

    /**
     * Providers are created in dependency order because each factory captures the providers it is
     * given. For example, tTSPlayerProvider needs provideContextProvider, and
     * playTTSUseCaseProvider needs both provideProvider and tTSPlayerProvider, so reordering these
     * lines would pass null providers.
     */
    private void initialize(final ContentPhrasesModule contentPhrasesModuleParam,
        final TTSRepositoryImpl tTSRepositoryImplParam, final AppComponent appComponentParam) {
      // DoubleCheck memoizes the first get, so the repository, player, use case and presenter each
      // exist once per component instance.
      this.provideProvider = DoubleCheck.provider(TTSRepositoryImpl_ProvideFactory.create(tTSRepositoryImplParam));
      this.provideContextProvider = DoubleCheck.provider(ContentPhrasesModule_ProvideContextFactory.create(contentPhrasesModuleParam));
      this.tTSPlayerProvider = DoubleCheck.provider(TTSPlayer_Factory.create(provideContextProvider));
      this.playTTSUseCaseProvider = DoubleCheck.provider(PlayTTSUseCase_Factory.create(provideProvider, tTSPlayerProvider));
      this.tTSPresenterProvider = DoubleCheck.provider(TTSPresenter_Factory.create(playTTSUseCaseProvider));
      this.providePunctuationProvider = DoubleCheck.provider(ContentPhrasesModule_ProvidePunctuationFactory.create(contentPhrasesModuleParam));
      // Both adapter factories receive the same memoized punctuation provider, so the simple
      // adapter, the reverse adapter and the fragment all hold the same list object.
      this.provideSimpleAdapterProvider = DoubleCheck.provider(ContentPhrasesModule_ProvideSimpleAdapterFactory.create(contentPhrasesModuleParam, providePunctuationProvider));
      this.provideReverseAdapterProvider = DoubleCheck.provider(ContentPhrasesModule_ProvideReverseAdapterFactory.create(contentPhrasesModuleParam, providePunctuationProvider));
    }

    @Override
    public void inject(ContentPhrasesFragment contentPhrasesFragment) {
      injectContentPhrasesFragment(contentPhrasesFragment);
    }

    /**
     * Sets four fields on the fragment. Because every provider is memoized, injecting a second
     * fragment from the same component gives it the same presenter, list and adapters as the
     * first.
     */
    private ContentPhrasesFragment injectContentPhrasesFragment(
        ContentPhrasesFragment instance) {
      ContentPhrasesFragment_MembersInjector.injectPresenter(instance, tTSPresenterProvider.get());
      ContentPhrasesFragment_MembersInjector.injectPunctuation(instance, providePunctuationProvider.get());
      ContentPhrasesFragment_MembersInjector.injectSimpleAdapter(instance, provideSimpleAdapterProvider.get());
      ContentPhrasesFragment_MembersInjector.injectReverseAdapter(instance, provideReverseAdapterProvider.get());
      return instance;
    }
  }
}
