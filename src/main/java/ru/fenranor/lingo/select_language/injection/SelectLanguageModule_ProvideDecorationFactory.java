/*
 * Exposes SelectLanguageModule.provideDecoration as a Factory of RecyclerView.ItemDecoration. Each
 * get() calls the module again and rejects a null result with NullPointerException; one shared
 * decoration per component comes from the caching wrapper in the component.
 */
package ru.fenranor.lingo.select_language.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLanguageModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final SelectLanguageModule module;

  public SelectLanguageModule_ProvideDecorationFactory(SelectLanguageModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static SelectLanguageModule_ProvideDecorationFactory create(SelectLanguageModule module) {
    return new SelectLanguageModule_ProvideDecorationFactory(module);
  }

  /**
   * Static form for use without a factory instance; it applies the same null check to the module's
   * result.
   */
  public static RecyclerView.ItemDecoration provideDecoration(SelectLanguageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecoration());
  }
}
