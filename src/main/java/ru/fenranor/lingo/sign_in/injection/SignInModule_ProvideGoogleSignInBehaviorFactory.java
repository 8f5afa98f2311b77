/*
 * Supplies the Google SignInBehavior by calling provideGoogleSignInBehavior() on the held
 * SignInModule. A null result is rejected with an exception by
 * Preconditions.checkNotNullFromProvides.
 */
package ru.fenranor.lingo.sign_in.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignInModule_ProvideGoogleSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final SignInModule module;

  public SignInModule_ProvideGoogleSignInBehaviorFactory(SignInModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call asks the module again.
   */
  @Override
  public SignInBehavior get() {
    return provideGoogleSignInBehavior(module);
  }

  public static SignInModule_ProvideGoogleSignInBehaviorFactory create(SignInModule module) {
    return new SignInModule_ProvideGoogleSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideGoogleSignInBehavior(SignInModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInBehavior());
  }
}
