/*
 * Supplies an InitDBSource from a held InitDBSourceImpl, passing it a Context taken from a
 * provider. The factory keeps only the module and the provider, and looks the Context up anew on
 * each get.
 */
package ru.fenranor.lingo.splash.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitDBSourceImpl_ProvideInitDBSourceFactory implements Factory<InitDBSource> {
  private final InitDBSourceImpl module;

  private final Provider<Context> contextProvider;

  public InitDBSourceImpl_ProvideInitDBSourceFactory(InitDBSourceImpl module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InitDBSource get() {
    return provideInitDBSource(module, contextProvider.get());
  }

  public static InitDBSourceImpl_ProvideInitDBSourceFactory create(InitDBSourceImpl module,
      Provider<Context> contextProvider) {
    return new InitDBSourceImpl_ProvideInitDBSourceFactory(module, contextProvider);
  }

  public static InitDBSource provideInitDBSource(InitDBSourceImpl instance, Context context) {
    // A null InitDBSource from the module ends in NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideInitDBSource(context));
  }
}
