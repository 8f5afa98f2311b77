/*
 * Supplies the Facebook sign-in behavior from OnBoardingModule to Dagger, by way of get or the
 * static provideFacebookSignInBehavior.
 */
package ru.fenranor.lingo.on_boarding_holder.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class OnBoardingModule_ProvideFacebookSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvideFacebookSignInBehaviorFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    return provideFacebookSignInBehavior(module);
  }

  public static OnBoardingModule_ProvideFacebookSignInBehaviorFactory create(
      OnBoardingModule module) {
    return new OnBoardingModule_ProvideFacebookSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideFacebookSignInBehavior(OnBoardingModule instance) {
    // A null behavior from the module throws here. This factory keeps nothing, so repeat calls
    // reach the module each time unless it is wrapped, as the component does with DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookSignInBehavior());
  }
}
