/*
 * Assembles the objects the versus game screen needs and writes them into a GameVersusFragment.
 * The Builder collects a GameVersusModule, an optional ProfileBehaviorImpl and an AppComponent.
 * build() passes them to GameVersusComponentImpl, whose constructor creates one provider per
 * dependency, and inject() then reads every provider and sets the result on the fragment. Each
 * provider is wrapped in Dagger's DoubleCheck, so an object is created on its first request and
 * the same instance is returned for the rest of the component's life.
 */
package ru.fenranor.lingo.game_versus.injection;

import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.Animator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl_ProvideBehaviorFactory;
import ru.fenranor.lingo.game_versus.GameVersusFragment;
import ru.fenranor.lingo.game_versus.GameVersusFragment_MembersInjector;
import ru.fenranor.lingo.game_versus.anim.PulseAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator;

public final class DaggerGameVersusComponent {
  /**
   * Private, so builder() is the only way to obtain a component.
   */
  private DaggerGameVersusComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start null and are filled through the setters; the same Builder can be reused, since
   * build() reads the fields without clearing them.
   */
  public static final class Builder {
    private GameVersusModule gameVersusModule;

    private ProfileBehaviorImpl profileBehaviorImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before AppComponent, so if both are missing the exception names
     * GameVersusModule. A missing ProfileBehaviorImpl is not an error: a new default instance is
     * stored in the field and used instead.
     */
    public GameVersusComponent build() {
      if (gameVersusModule == null) {
        throw new IllegalStateException(GameVersusModule.class.getCanonicalName() + " must be set");
      }
      if (profileBehaviorImpl == null) {
        this.profileBehaviorImpl = new ProfileBehaviorImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GameVersusComponentImpl(gameVersusModule, profileBehaviorImpl, appComponent);
    }

    /**
     * Required before build(). Preconditions.checkNotNull throws NullPointerException right away
     * on null, and returning this lets the setters be chained.
     */
    public Builder gameVersusModule(GameVersusModule gameVersusModule) {
      this.gameVersusModule = Preconditions.checkNotNull(gameVersusModule);
      return this;
    }

    /**
     * Optional; skipping it makes build() create a default ProfileBehaviorImpl, while passing null
     * throws at once rather than falling back to that default.
     */
    public Builder profileBehaviorImpl(ProfileBehaviorImpl profileBehaviorImpl) {
      this.profileBehaviorImpl = Preconditions.checkNotNull(profileBehaviorImpl);
      return this;
    }

    /**
     * Required before build(); a null argument fails here, not at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds the wired providers; every field below is set once in initialize and only read
   * afterwards.
   */
  private static final class GameVersusComponentImpl implements GameVersusComponent {
    private final GameVersusComponentImpl gameVersusComponentImpl = this;

    private Provider<ImageHandler> provideImageHandlerProvider;

    private Provider<ProfileBehavior> provideBehaviorProvider;

    private Provider<SlideTopUpAnimator> provideTopUpAnimatorProvider;

    private Provider<SlideTopDownAnimator> provideTopDownAnimatorProvider;

    private Provider<SlideBottomUpAnimator> provideBottomUpAnimatorProvider;

    private Provider<SlideBottomDownAnimator> provideBottomDownAnimatorProvider;

    private Provider<Animator.AnimatorListener> provideHideAnimatorListenerProvider;

    private Provider<Animator.AnimatorListener> provideShowAnimatorListenerProvider;

    private Provider<PulseAnimator> providePulseAnimatorProvider;

    private Provider<AccelerateInterpolator> provideInterpolatorProvider;

    private GameVersusComponentImpl(GameVersusModule gameVersusModuleParam,
        ProfileBehaviorImpl profileBehaviorImplParam, AppComponent appComponentParam) {

      initialize(gameVersusModuleParam, profileBehaviorImplParam, appComponentParam);

    }

    /**
     * Order matters in one place: the image handler provider must exist before the behavior
     * provider is built, because that factory receives it as an argument and would otherwise
     * capture null. The other providers depend only on the module.
     */
    private void initialize(final GameVersusModule gameVersusModuleParam,
        final ProfileBehaviorImpl profileBehaviorImplParam,
        final AppComponent appComponentParam) {
      this.provideImageHandlerProvider = DoubleCheck.provider(GameVersusModule_ProvideImageHandlerFactory.create(gameVersusModuleParam));

      // Because the image handler provider is cached, the ProfileBehavior and any later request
      // share a single ImageHandler instance.
      this.provideBehaviorProvider = DoubleCheck.provider(ProfileBehaviorImpl_ProvideBehaviorFactory.create(profileBehaviorImplParam, provideImageHandlerProvider));

      this.provideTopUpAnimatorProvider = DoubleCheck.provider(GameVersusModule_ProvideTopUpAnimatorFactory.create(gameVersusModuleParam));

      this.provideTopDownAnimatorProvider = DoubleCheck.provider(GameVersusModule_ProvideTopDownAnimatorFactory.create(gameVersusModuleParam));

      this.provideBottomUpAnimatorProvider = DoubleCheck.provider(GameVersusModule_ProvideBottomUpAnimatorFactory.create(gameVersusModuleParam));

      this.provideBottomDownAnimatorProvider = DoubleCheck.provider(GameVersusModule_ProvideBottomDownAnimatorFactory.create(gameVersusModuleParam));

      this.provideHideAnimatorListenerProvider = DoubleCheck.provider(GameVersusModule_ProvideHideAnimatorListenerFactory.create(gameVersusModuleParam));

      this.provideShowAnimatorListenerProvider = DoubleCheck.provider(GameVersusModule_ProvideShowAnimatorListenerFactory.create(gameVersusModuleParam));

      this.providePulseAnimatorProvider = DoubleCheck.provider(GameVersusModule_ProvidePulseAnimatorFactory.create(gameVersusModuleParam));

      this.provideInterpolatorProvider = DoubleCheck.provider(GameVersusModule_ProvideInterpolatorFactory.create(gameVersusModuleParam));
    }

    /**
     * Fills every dependency field of the given fragment; a second call, for example on a
     * recreated fragment, receives the same cached objects.
     */
    @Override
    public void inject(GameVersusFragment fragment) {
      injectGameVersusFragment(fragment);
    }

    /**
     * The first get() on each provider calls the module's provides method. Reading the behavior
     * first also triggers creation of the image handler it depends on.
     */
    private GameVersusFragment injectGameVersusFragment(GameVersusFragment instance) {
      GameVersusFragment_MembersInjector.injectProfileBehavior(instance, provideBehaviorProvider.get());
      GameVersusFragment_MembersInjector.injectTopUpAnimator(instance, provideTopUpAnimatorProvider.get());
      GameVersusFragment_MembersInjector.injectTopDownAnimator(instance, provideTopDownAnimatorProvider.get());
      GameVersusFragment_MembersInjector.injectBottomUpAnimator(instance, provideBottomUpAnimatorProvider.get());
      GameVersusFragment_MembersInjector.injectBottomDowAnimator(instance, provideBottomDownAnimatorProvider.get());
      GameVersusFragment_MembersInjector.injectHideListener(instance, provideHideAnimatorListenerProvider.get());
      GameVersusFragment_MembersInjector.injectShowListener(instance, provideShowAnimatorListenerProvider.get());
      GameVersusFragment_MembersInjector.injectPulseAnimator(instance, providePulseAnimatorProvider.get());
      GameVersusFragment_MembersInjector.injectInterpolator(instance, provideInterpolatorProvider.get());
      // The same fragment instance is returned with its fields set, not a copy.
      return instance;
    }
  }
}
