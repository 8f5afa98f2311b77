/*
 * Exposes SignUpModule.provideGoogleSignInBehavior as a factory: each get() calls that module
 * method again on the stored module instance and returns its result.
 */
package ru.fenranor.lingo.sign_up.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignUpModule_ProvideGoogleSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final SignUpModule module;

  public SignUpModule_ProvideGoogleSignInBehaviorFactory(SignUpModule module) {
    this.module = module;
  }

  public static SignUpModule_ProvideGoogleSignInBehaviorFactory create(SignUpModule module) {
    return new SignUpModule_ProvideGoogleSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideGoogleSignInBehavior(SignUpModule module) {
    // A null from the module method makes this throw rather than hand null to whatever depends on
    // the Google behavior.
    return Preconditions.checkNotNullFromProvides(module.provideGoogleSignInBehavior());
  }

  @Override
  public SignInBehavior get() {
    return provideGoogleSignInBehavior(module);
  }
}
