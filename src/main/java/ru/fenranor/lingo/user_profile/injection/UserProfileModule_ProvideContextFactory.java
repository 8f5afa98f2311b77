/*
 * Supplies an Android Context for injection by calling the module's provideContext method on every
 * get(), and rejects a null result.
 */
package ru.fenranor.lingo.user_profile.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvideContextFactory implements Factory<Context> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideContextFactory(UserProfileModule module) {
    this.module = module;
  }

  public static UserProfileModule_ProvideContextFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null. Nothing is cached here, so each call
   * asks the module again.
   */
  public static Context provideContext(UserProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
