/*
 * Supplies a LessonConfigRemoteSource by passing a ConfigService to provide on a held
 * LessonConfigRemoteSourceImpl. The constructor and create only store the module and the service
 * provider; the service is obtained inside get, each time get is called.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.ConfigService;

public final class LessonConfigRemoteSourceImpl_ProvideFactory implements Factory<LessonConfigRemoteSource> {
  private final LessonConfigRemoteSourceImpl module;

  private final Provider<ConfigService> configServiceProvider;

  public LessonConfigRemoteSourceImpl_ProvideFactory(LessonConfigRemoteSourceImpl module,
      Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public LessonConfigRemoteSource get() {
    return provide(module, configServiceProvider.get());
  }

  public static LessonConfigRemoteSourceImpl_ProvideFactory create(
      LessonConfigRemoteSourceImpl module, Provider<ConfigService> configServiceProvider) {
    return new LessonConfigRemoteSourceImpl_ProvideFactory(module, configServiceProvider);
  }

  public static LessonConfigRemoteSource provide(LessonConfigRemoteSourceImpl instance,
      ConfigService configService) {
    // Both get and direct callers of this static method go through the same null check, which
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provide(configService));
  }
}
