/*
 * Supplies a LanguageTitlesSource by passing a Context to provide(Context) on the held
 * LanguageTitlesSourceImpl. The module instance is fixed at construction, while the Context comes
 * from a Provider on each get() call. Nothing is cached, so each request builds its result from
 * the module again.
 */
package ru.fenranor.lingo.select_language.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageTitlesSourceImpl_ProvideFactory
    implements Factory<LanguageTitlesSource> {
  private final LanguageTitlesSourceImpl module;
  /**
   * Kept as a Provider rather than a Context, so the context is fetched only when get() runs, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public LanguageTitlesSourceImpl_ProvideFactory(
      LanguageTitlesSourceImpl module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageTitlesSource get() {
    // Resolves the context first and then delegates to the static provide, which holds the null
    // check for both paths.
    return provide(module, contextProvider.get());
  }

  public static LanguageTitlesSourceImpl_ProvideFactory create(
      LanguageTitlesSourceImpl module, Provider<Context> contextProvider) {
    return new LanguageTitlesSourceImpl_ProvideFactory(module, contextProvider);
  }

  /** Calls {@link LanguageTitlesSourceImpl#provide(Context)} and rejects a null result. */
  public static LanguageTitlesSource provide(LanguageTitlesSourceImpl instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provide(context));
  }
}
