/*
 * Builds the content cards dependency graph and injects a ContentCardsFragment with a TTS
 * presenter and a card adapter. The Builder collects a ContentCardsModule, an optional
 * TTSRepositoryImpl and an AppComponent. The private implementation then wires the providers: the
 * module's context feeds a TTS player, the repository and the player feed the play use case, and
 * the use case feeds the presenter, while the adapter comes straight from the module. Every
 * provider is wrapped in DoubleCheck, so within one component each object is created once, on
 * first request, and then reused.
 */
package ru.fenranor.lingo.content_cards.injection;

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
import ru.fenranor.lingo.content_cards.ContentCardsFragment;
import ru.fenranor.lingo.content_cards.ContentCardsFragment_MembersInjector;
import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter;
import ru.fenranor.lingo.device.tts.TTSPlayer;
import ru.fenranor.lingo.device.tts.TTSPlayer_Factory;

public final class DaggerContentCardsComponent {
  private DaggerContentCardsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ContentCardsComponentImpl implements ContentCardsComponent {
    private final ContentCardsComponentImpl contentCardsComponentImpl = this;

    private Provider<TTSRepository> provideProvider;

    private Provider<Context> provideContextProvider;

    private Provider<TTSPlayer> tTSPlayerProvider;

    private Provider<PlayTTSUseCase> playTTSUseCaseProvider;

    private Provider<TTSPresenter> tTSPresenterProvider;

    private Provider<ContentCardsAdapter> provideAdapterProvider;

    private ContentCardsComponentImpl(ContentCardsModule contentCardsModuleParam,
        TTSRepositoryImpl tTSRepositoryImplParam, AppComponent appComponentParam) {
      initialize(contentCardsModuleParam, tTSRepositoryImplParam, appComponentParam);
    }

    /**
     * Providers must be assigned in this order because each factory captures the provider fields
     * passed to it when it is created. Moving a line above the one that fills its input would hand
     * that factory a null provider.
     */
    private void initialize(final ContentCardsModule contentCardsModuleParam,
        final TTSRepositoryImpl tTSRepositoryImplParam, final AppComponent appComponentParam) {
      this.provideProvider = DoubleCheck.provider(TTSRepositoryImpl_ProvideFactory.create(tTSRepositoryImplParam));
      this.provideContextProvider = DoubleCheck.provider(ContentCardsModule_ProvideContextFactory.create(contentCardsModuleParam));
      this.tTSPlayerProvider = DoubleCheck.provider(TTSPlayer_Factory.create(provideContextProvider));
      this.playTTSUseCaseProvider = DoubleCheck.provider(PlayTTSUseCase_Factory.create(provideProvider, tTSPlayerProvider));
      this.tTSPresenterProvider = DoubleCheck.provider(TTSPresenter_Factory.create(playTTSUseCaseProvider));
      this.provideAdapterProvider = DoubleCheck.provider(ContentCardsModule_ProvideAdapterFactory.create(contentCardsModuleParam));
    }

    /**
     * Both values come from DoubleCheck providers, so two fragments injected through the same
     * component get the same presenter and the same adapter instance.
     */
    private ContentCardsFragment injectContentCardsFragment(ContentCardsFragment instance) {
      ContentCardsFragment_MembersInjector.injectPresenter(instance, tTSPresenterProvider.get());
      ContentCardsFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(ContentCardsFragment fragment) {
      injectContentCardsFragment(fragment);
    }
  }

  public static final class Builder {
    private ContentCardsModule contentCardsModule;

    private TTSRepositoryImpl tTSRepositoryImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing contentCardsModule or appComponent makes checkBuilderRequirement throw
     * IllegalStateException, while a missing repository module is replaced by a fresh
     * TTSRepositoryImpl.
     */
    public ContentCardsComponent build() {
      Preconditions.checkBuilderRequirement(contentCardsModule, ContentCardsModule.class);
      if (tTSRepositoryImpl == null) {
        this.tTSRepositoryImpl = new TTSRepositoryImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContentCardsComponentImpl(contentCardsModule, tTSRepositoryImpl, appComponent);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining.
     */
    public Builder contentCardsModule(ContentCardsModule contentCardsModule) {
      this.contentCardsModule = Preconditions.checkNotNull(contentCardsModule);
      return this;
    }

    public Builder tTSRepositoryImpl(TTSRepositoryImpl tTSRepositoryImpl) {
      this.tTSRepositoryImpl = Preconditions.checkNotNull(tTSRepositoryImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
