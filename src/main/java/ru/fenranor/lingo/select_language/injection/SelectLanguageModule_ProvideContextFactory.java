/*
 * Wraps SelectLanguageModule.provideContext as a Factory. Every get() asks the module anew and
 * throws NullPointerException if it returns null; reuse comes from the component's DoubleCheck
 * wrapper.
 */
package ru.fenranor.lingo.select_language.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLanguageModule_ProvideContextFactory implements Factory<Context> {
  private final SelectLanguageModule module;

  public SelectLanguageModule_ProvideContextFactory(SelectLanguageModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SelectLanguageModule_ProvideContextFactory create(SelectLanguageModule module) {
    return new SelectLanguageModule_ProvideContextFactory(module);
  }

  /**
   * Static path that calls the module directly, with the same null check.
   */
  public static Context provideContext(SelectLanguageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
