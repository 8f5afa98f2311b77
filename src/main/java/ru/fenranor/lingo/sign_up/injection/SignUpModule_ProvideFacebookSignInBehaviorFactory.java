/*
 * Exposes SignUpModule.provideFacebookSignInBehavior as a factory: each get() calls that module
 * method again on the stored module instance and returns its result.
 */
package ru.fenranor.lingo.sign_up.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignUpModule_ProvideFacebookSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final SignUpModule module;

  public SignUpModule_ProvideFacebookSignInBehaviorFactory(SignUpModule module) {
    this.module = module;
  }

  public static SignUpModule_ProvideFacebookSignInBehaviorFactory create(SignUpModule module) {
    return new SignUpModule_ProvideFacebookSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideFacebookSignInBehavior(SignUpModule module) {
    // A null from the module method makes this throw rather than hand null to whatever depends on
    // the Facebook behavior.
    return Preconditions.checkNotNullFromProvides(module.provideFacebookSignInBehavior());
  }

  @Override
  public SignInBehavior get() {
    return provideFacebookSignInBehavior(module);
  }
}
