/*
 * Supplies the Facebook SignInBehavior by calling provideFacebookSignInBehavior() on the held
 * SignInModule. A null result is rejected with an exception by
 * Preconditions.checkNotNullFromProvides.
 */
package ru.fenranor.lingo.sign_in.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignInModule_ProvideFacebookSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final SignInModule module;

  public SignInModule_ProvideFacebookSignInBehaviorFactory(SignInModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call asks the module again.
   */
  @Override
  public SignInBehavior get() {
    return provideFacebookSignInBehavior(module);
  }

  public static SignInModule_ProvideFacebookSignInBehaviorFactory create(SignInModule module) {
    return new SignInModule_ProvideFacebookSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideFacebookSignInBehavior(SignInModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookSignInBehavior());
  }
}
