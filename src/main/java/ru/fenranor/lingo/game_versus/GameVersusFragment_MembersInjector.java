/*
 * Fills the @Inject fields of GameVersusFragment from nine providers held since construction. On
 * each injectMembers() call, it calls get() once on every provider in a fixed order and writes
 * each result through a static setter that assigns the fragment's package-private field directly.
 * Whether get() returns a new or shared object depends on the providers passed in. The static
 * setters can also be called on their own to set a single field.
 */
package ru.fenranor.lingo.game_versus;

import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.Animator;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.game_versus.anim.PulseAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator;

public final class GameVersusFragment_MembersInjector implements MembersInjector<GameVersusFragment> {
  private final Provider<ProfileBehavior> profileBehaviorProvider;

  private final Provider<SlideTopUpAnimator> topUpAnimatorProvider;

  private final Provider<SlideTopDownAnimator> topDownAnimatorProvider;

  private final Provider<SlideBottomUpAnimator> bottomUpAnimatorProvider;

  private final Provider<SlideBottomDownAnimator> bottomDowAnimatorProvider;

  private final Provider<Animator.AnimatorListener> hideListenerProvider;

  private final Provider<Animator.AnimatorListener> showListenerProvider;

  private final Provider<PulseAnimator> pulseAnimatorProvider;

  private final Provider<AccelerateInterpolator> interpolatorProvider;

  /**
   * The providers are stored without null checks. A null provider fails only when injectMembers()
   * calls get() on it.
   */
  public GameVersusFragment_MembersInjector(Provider<ProfileBehavior> profileBehaviorProvider,
      Provider<SlideTopUpAnimator> topUpAnimatorProvider,
      Provider<SlideTopDownAnimator> topDownAnimatorProvider,
      Provider<SlideBottomUpAnimator> bottomUpAnimatorProvider,
      Provider<SlideBottomDownAnimator> bottomDowAnimatorProvider,
      Provider<Animator.AnimatorListener> hideListenerProvider,
      Provider<Animator.AnimatorListener> showListenerProvider,
      Provider<PulseAnimator> pulseAnimatorProvider,
      Provider<AccelerateInterpolator> interpolatorProvider) {
    this.profileBehaviorProvider = profileBehaviorProvider;
    this.topUpAnimatorProvider = topUpAnimatorProvider;
    this.topDownAnimatorProvider = topDownAnimatorProvider;
    this.bottomUpAnimatorProvider = bottomUpAnimatorProvider;
    this.bottomDowAnimatorProvider = bottomDowAnimatorProvider;
    this.hideListenerProvider = hideListenerProvider;
    this.showListenerProvider = showListenerProvider;
    this.pulseAnimatorProvider = pulseAnimatorProvider;
    this.interpolatorProvider = interpolatorProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order. The two listener providers sit next
   * to each other and have the same type, so the compiler cannot catch a swap.
   */
  public static MembersInjector<GameVersusFragment> create(
      Provider<ProfileBehavior> profileBehaviorProvider,
      Provider<SlideTopUpAnimator> topUpAnimatorProvider,
      Provider<SlideTopDownAnimator> topDownAnimatorProvider,
      Provider<SlideBottomUpAnimator> bottomUpAnimatorProvider,
      Provider<SlideBottomDownAnimator> bottomDowAnimatorProvider,
      Provider<Animator.AnimatorListener> hideListenerProvider,
      Provider<Animator.AnimatorListener> showListenerProvider,
      Provider<PulseAnimator> pulseAnimatorProvider,
      Provider<AccelerateInterpolator> interpolatorProvider) {
    return new GameVersusFragment_MembersInjector(profileBehaviorProvider, topUpAnimatorProvider,
        topDownAnimatorProvider, bottomUpAnimatorProvider, bottomDowAnimatorProvider,
        hideListenerProvider, showListenerProvider, pulseAnimatorProvider, interpolatorProvider);
  }

  /**
   * No setter reads another field, so the order of these assignments carries no dependency.
   * Calling this again replaces every field with fresh get() results.
   */
  @Override
  public void injectMembers(GameVersusFragment instance) {
    injectProfileBehavior(instance, profileBehaviorProvider.get());
    injectTopUpAnimator(instance, topUpAnimatorProvider.get());
    injectTopDownAnimator(instance, topDownAnimatorProvider.get());
    injectBottomUpAnimator(instance, bottomUpAnimatorProvider.get());
    injectBottomDowAnimator(instance, bottomDowAnimatorProvider.get());
    injectHideListener(instance, hideListenerProvider.get());
    injectShowListener(instance, showListenerProvider.get());
    injectPulseAnimator(instance, pulseAnimatorProvider.get());
    injectInterpolator(instance, interpolatorProvider.get());
  }

  /**
   * These setters write package-private fields directly. That only works because this class shares
   * GameVersusFragment's package.
   */
  public static void injectProfileBehavior(GameVersusFragment instance,
      ProfileBehavior profileBehavior) {
    instance.profileBehavior = profileBehavior;
  }

  public static void injectTopUpAnimator(GameVersusFragment instance,
      SlideTopUpAnimator topUpAnimator) {
    instance.topUpAnimator = topUpAnimator;
  }

  public static void injectTopDownAnimator(GameVersusFragment instance,
      SlideTopDownAnimator topDownAnimator) {
    instance.topDownAnimator = topDownAnimator;
  }

  public static void injectBottomUpAnimator(GameVersusFragment instance,
      SlideBottomUpAnimator bottomUpAnimator) {
    instance.bottomUpAnimator = bottomUpAnimator;
  }

  public static void injectBottomDowAnimator(GameVersusFragment instance,
      SlideBottomDownAnimator bottomDowAnimator) {
    instance.bottomDowAnimator = bottomDowAnimator;
  }

  @Named("hide_animator_listener")
  public static void injectHideListener(GameVersusFragment instance,
      Animator.AnimatorListener hideListener) {
    instance.hideListener = hideListener;
  }

  /**
   * This setter takes the show_animator_listener binding, which matches the field's own qualifier.
   */
  @Named("show_animator_listener")
  public static void injectShowListener(GameVersusFragment instance,
      Animator.AnimatorListener showListener) {
    instance.showListener = showListener;
  }

  public static void injectPulseAnimator(GameVersusFragment instance,
      PulseAnimator pulseAnimator) {
    instance.pulseAnimator = pulseAnimator;
  }

  /**
   * A single interpolator is stored, and show() and hide() share it for all four slide animations.
   */
  public static void injectInterpolator(GameVersusFragment instance,
      AccelerateInterpolator interpolator) {
    instance.interpolator = interpolator;
  }
}
