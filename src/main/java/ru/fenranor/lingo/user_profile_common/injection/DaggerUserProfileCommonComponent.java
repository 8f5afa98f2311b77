/*
 * Assembles the object graph that injects a UserProfileCommonFragment. The Builder collects a
 * module, a GameUserSourceImpl and an AppComponent, and build() creates the component. The
 * component's initialize step chains providers: the GameUserSource feeds the use case, which feeds
 * the presenter, while the module supplies the image handler. inject() then writes the presenter
 * and the image handler into a fragment.
 */
package ru.fenranor.lingo.user_profile_common.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment_MembersInjector;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonPresenter;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonPresenter_Factory;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonUseCase;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonUseCase_Factory;

public final class DaggerUserProfileCommonComponent {
  /**
   * Private, so instances come only from builder().
   */
  private DaggerUserProfileCommonComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserProfileCommonModule userProfileCommonModule;

    private GameUserSourceImpl gameUserSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userProfileCommonModule(UserProfileCommonModule userProfileCommonModule) {
      // Rejects null at once with NullPointerException, so an explicit null never reaches build().
      this.userProfileCommonModule = Preconditions.checkNotNull(userProfileCommonModule);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in order, so a missing module is reported before a missing AppComponent. Each
     * missing required part raises IllegalStateException.
     */
    public UserProfileCommonComponent build() {
      Preconditions.checkBuilderRequirement(userProfileCommonModule, UserProfileCommonModule.class);
      // Falls back to a new GameUserSourceImpl, so the setter is needed only to supply a
      // particular instance.
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserProfileCommonComponentImpl(userProfileCommonModule, gameUserSourceImpl, appComponent);
    }
  }

  private static final class UserProfileCommonComponentImpl implements UserProfileCommonComponent {
    private final UserProfileCommonComponentImpl userProfileCommonComponentImpl = this;

    private Provider<GameUserSource> provideProvider;

    private Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider;

    private Provider<UserProfileCommonPresenter> userProfileCommonPresenterProvider;

    private Provider<ImageHandler> provideImageHandlerProvider;

    private UserProfileCommonComponentImpl(UserProfileCommonModule userProfileCommonModuleParam,
        GameUserSourceImpl gameUserSourceImplParam, AppComponent appComponentParam) {

      initialize(userProfileCommonModuleParam, gameUserSourceImplParam, appComponentParam);
    }

    private void initialize(final UserProfileCommonModule userProfileCommonModuleParam,
        final GameUserSourceImpl gameUserSourceImplParam, final AppComponent appComponentParam) {
      // DoubleCheck caches the first value each provider returns, so each of the four objects is
      // created once per component and shared by every fragment it injects. Each line uses the
      // provider assigned on the line before, which would still be null if the lines were
      // reordered.
      this.provideProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
      this.userProfileCommonUseCaseProvider = DoubleCheck.provider(UserProfileCommonUseCase_Factory.create(provideProvider));
      this.userProfileCommonPresenterProvider = DoubleCheck.provider(UserProfileCommonPresenter_Factory.create(userProfileCommonUseCaseProvider));
      this.provideImageHandlerProvider = DoubleCheck.provider(UserProfileCommonModule_ProvideImageHandlerFactory.create(userProfileCommonModuleParam));
    }

    @Override
    public void inject(UserProfileCommonFragment fragment) {
      injectUserProfileCommonFragment(fragment);
    }

    private UserProfileCommonFragment injectUserProfileCommonFragment(
        UserProfileCommonFragment instance) {
      // Both values come from cached providers, so two fragments injected by the same component
      // share one presenter and one image handler.
      UserProfileCommonFragment_MembersInjector.injectPresenter(instance, userProfileCommonPresenterProvider.get());
      UserProfileCommonFragment_MembersInjector.injectImageHandler(instance, provideImageHandlerProvider.get());
      return instance;
    }
  }
}
