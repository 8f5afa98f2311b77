/*
 * Supplies a Gson from GameServerModule.provideGson. This is a different source from
 * RestServicesModule's builder, which drops fields lacking @Expose.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameServerModule_ProvideGsonFactory implements Factory<Gson> {
  private final GameServerModule module;

  public GameServerModule_ProvideGsonFactory(GameServerModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GameServerModule_ProvideGsonFactory create(GameServerModule module) {
    return new GameServerModule_ProvideGsonFactory(module);
  }

  /**
   * NullPointerException if the module yields null.
   */
  public static Gson provideGson(GameServerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
