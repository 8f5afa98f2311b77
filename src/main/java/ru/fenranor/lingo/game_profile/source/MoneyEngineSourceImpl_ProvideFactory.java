/*
 * Dagger factory for the MoneyEngineSource. The module makes a new ProvidedMoneyEngineSource per
 * call and this factory caches nothing, so each get returns a separate instance unless the
 * component wraps it.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the money engine source built by the module.
 */
public final class MoneyEngineSourceImpl_ProvideFactory implements Factory<MoneyEngineSource> {
  private final MoneyEngineSourceImpl module;

  public MoneyEngineSourceImpl_ProvideFactory(MoneyEngineSourceImpl module) {
    this.module = module;
  }

  @Override
  public MoneyEngineSource get() {
    return provide(module);
  }

  public static MoneyEngineSourceImpl_ProvideFactory create(MoneyEngineSourceImpl module) {
    return new MoneyEngineSourceImpl_ProvideFactory(module);
  }

  /**
   * Fails with NullPointerException when the module result is null.
   */
  public static MoneyEngineSource provide(MoneyEngineSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}
