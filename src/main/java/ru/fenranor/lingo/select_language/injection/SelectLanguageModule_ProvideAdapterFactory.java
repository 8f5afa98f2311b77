/*
 * Adapts SelectLanguageModule.provideAdapter to a Factory. Each get() calls the module again with
 * no caching of its own; the component's DoubleCheck wrapper supplies reuse. A null adapter from
 * the module causes a NullPointerException.
 */
package ru.fenranor.lingo.select_language.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;

public final class SelectLanguageModule_ProvideAdapterFactory implements Factory<SelectLanguageAdapter> {
  private final SelectLanguageModule module;

  public SelectLanguageModule_ProvideAdapterFactory(SelectLanguageModule module) {
    this.module = module;
  }

  @Override
  public SelectLanguageAdapter get() {
    return provideAdapter(module);
  }

  public static SelectLanguageModule_ProvideAdapterFactory create(SelectLanguageModule module) {
    return new SelectLanguageModule_ProvideAdapterFactory(module);
  }

  /**
   * Static so the module method can be called without a factory instance; it fails on a null
   * result.
   */
  public static SelectLanguageAdapter provideAdapter(SelectLanguageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
