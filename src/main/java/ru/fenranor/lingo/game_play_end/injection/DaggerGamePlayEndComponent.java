/*
 * Assembles the dependency graph for the game-play-end screen and injects it into a
 * GamePlayEndFragment. The Builder collects a module, an app component and two optional provider
 * objects, and build() validates them and creates the component. initialize wires the factories in
 * dependency order: result source, use case, presenter, then image handler and profile behavior.
 * Each factory is wrapped in DoubleCheck, so one component hands out a single instance of each.
 * inject copies the presenter and profile behavior into the fragment.
 */
package ru.fenranor.lingo.game_play_end.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl_ProvideBehaviorFactory;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment_MembersInjector;
import ru.fenranor.lingo.game_play_end.GamePlayEndPresenter;
import ru.fenranor.lingo.game_play_end.GamePlayEndPresenter_Factory;
import ru.fenranor.lingo.game_play_end.GamePlayEndUseCase;
import ru.fenranor.lingo.game_play_end.GamePlayEndUseCase_Factory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;

public final class DaggerGamePlayEndComponent {
  private DaggerGamePlayEndComponent() {
  }

  /**
   * This is the only way to get a Builder, because both this class and the Builder hide their
   * constructors.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GamePlayEndModule gamePlayEndModule;

    private ProfileBehaviorImpl profileBehaviorImpl;

    private GameResultSourceImpl gameResultSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gamePlayEndModule(GamePlayEndModule gamePlayEndModule) {
      // checkNotNull throws NullPointerException on null, so a bad argument fails here rather than
      // later in build().
      this.gamePlayEndModule = Preconditions.checkNotNull(gamePlayEndModule);
      return this;
    }

    @Deprecated
    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    @Deprecated
    public Builder rateAppPollNeededSourceImpl(
        RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl) {
      Preconditions.checkNotNull(rateAppPollNeededSourceImpl);
      return this;
    }

    @Deprecated
    public Builder rateAppPollShownTimeSourceImpl(
        RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImpl) {
      Preconditions.checkNotNull(rateAppPollShownTimeSourceImpl);
      return this;
    }

    public Builder profileBehaviorImpl(ProfileBehaviorImpl profileBehaviorImpl) {
      this.profileBehaviorImpl = Preconditions.checkNotNull(profileBehaviorImpl);
      return this;
    }

    public Builder gameResultSourceImpl(GameResultSourceImpl gameResultSourceImpl) {
      this.gameResultSourceImpl = Preconditions.checkNotNull(gameResultSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GamePlayEndComponent build() {
      // The module and the app component are required: checkBuilderRequirement throws
      // IllegalStateException if either setter was never called. The two provider objects fall
      // back to new default instances instead.
      Preconditions.checkBuilderRequirement(gamePlayEndModule, GamePlayEndModule.class);
      if (profileBehaviorImpl == null) {
        this.profileBehaviorImpl = new ProfileBehaviorImpl();
      }
      if (gameResultSourceImpl == null) {
        this.gameResultSourceImpl = new GameResultSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GamePlayEndComponentImpl(gamePlayEndModule, profileBehaviorImpl, gameResultSourceImpl, appComponent);
    }
  }

  private static final class GamePlayEndComponentImpl implements GamePlayEndComponent {
    private final GamePlayEndComponentImpl gamePlayEndComponentImpl = this;

    private Provider<GameResultSource> provideProvider;

    private Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider;

    private Provider<GamePlayEndPresenter> gamePlayEndPresenterProvider;

    private Provider<ImageHandler> provideImageHandlerProvider;

    private Provider<ProfileBehavior> provideBehaviorProvider;

    private GamePlayEndComponentImpl(GamePlayEndModule gamePlayEndModuleParam,
        ProfileBehaviorImpl profileBehaviorImplParam,
        GameResultSourceImpl gameResultSourceImplParam, AppComponent appComponentParam) {

      initialize(gamePlayEndModuleParam, profileBehaviorImplParam, gameResultSourceImplParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GamePlayEndModule gamePlayEndModuleParam,
        final ProfileBehaviorImpl profileBehaviorImplParam,
        final GameResultSourceImpl gameResultSourceImplParam,
        final AppComponent appComponentParam) {
      // Order matters here. Each factory receives the provider field assigned on the line before
      // it, so the result source must be set before the use case, and the use case before the
      // presenter. If these lines were reordered, a factory would capture a field that is still
      // null.
      this.provideProvider = DoubleCheck.provider(GameResultSourceImpl_ProvideFactory.create(gameResultSourceImplParam));
      this.gamePlayEndUseCaseProvider = DoubleCheck.provider(GamePlayEndUseCase_Factory.create(provideProvider));
      this.gamePlayEndPresenterProvider = DoubleCheck.provider(GamePlayEndPresenter_Factory.create(gamePlayEndUseCaseProvider));
      // The image handler is created before the profile behavior because ProfileBehaviorImpl's
      // provide factory takes it as an input.
      this.provideImageHandlerProvider = DoubleCheck.provider(GamePlayEndModule_ProvideImageHandlerFactory.create(gamePlayEndModuleParam));
      // DoubleCheck caches the first value, so every fragment injected by this component gets the
      // same ProfileBehavior and the same ImageHandler behind it.
      this.provideBehaviorProvider = DoubleCheck.provider(ProfileBehaviorImpl_ProvideBehaviorFactory.create(profileBehaviorImplParam, provideImageHandlerProvider));
    }

    @Override
    public void inject(GamePlayEndFragment fragment) {
      injectGamePlayEndFragment(fragment);
    }

    /**
     * Returns the instance it received so calls can chain; inject ignores the return value.
     */
    private GamePlayEndFragment injectGamePlayEndFragment(GamePlayEndFragment instance) {
      // Both values come from DoubleCheck providers, so two fragments injected by one component
      // share one presenter and one behavior.
      GamePlayEndFragment_MembersInjector.injectPresenter(instance, gamePlayEndPresenterProvider.get());
      GamePlayEndFragment_MembersInjector.injectProfileBehavior(instance, provideBehaviorProvider.get());
      return instance;
    }
  }
}
