/*
 * Supplies the Google sign-in behavior from OnBoardingModule to Dagger, by way of get or the
 * static provideGoogleSignInBehavior.
 */
package ru.fenranor.lingo.on_boarding_holder.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class OnBoardingModule_ProvideGoogleSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvideGoogleSignInBehaviorFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    return provideGoogleSignInBehavior(module);
  }

  public static OnBoardingModule_ProvideGoogleSignInBehaviorFactory create(
      OnBoardingModule module) {
    return new OnBoardingModule_ProvideGoogleSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideGoogleSignInBehavior(OnBoardingModule instance) {
    // A null behavior from the module throws here. This factory keeps nothing, so repeat calls
    // reach the module each time unless it is wrapped, as the component does with DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInBehavior());
  }
}
