/*
 * Supplies the X509TrustManager from GameServerModule.provideTrusts, the input that the SSLContext
 * factory for the game server needs.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.X509TrustManager;

public final class GameServerModule_ProvideTrustsFactory implements Factory<X509TrustManager> {
  private final GameServerModule module;

  public GameServerModule_ProvideTrustsFactory(GameServerModule module) {
    this.module = module;
  }

  @Override
  public X509TrustManager get() {
    return provideTrusts(module);
  }

  public static GameServerModule_ProvideTrustsFactory create(GameServerModule module) {
    return new GameServerModule_ProvideTrustsFactory(module);
  }

  /**
   * NullPointerException if the module returns null.
   */
  public static X509TrustManager provideTrusts(GameServerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrusts());
  }
}
