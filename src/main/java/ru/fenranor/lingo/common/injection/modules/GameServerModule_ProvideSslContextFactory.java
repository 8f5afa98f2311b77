/*
 * Produces the SSLContext for the game server connection. get() first takes an X509TrustManager
 * from the injected provider, then hands it to GameServerModule.provideSslContext. The result is
 * null-checked. The trust manager type matches what GameServerModule_ProvideTrustsFactory
 * supplies.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public final class GameServerModule_ProvideSslContextFactory implements Factory<SSLContext> {
  private final GameServerModule module;

  /**
   * Resolved on each get(); the SSLContext's certificate checks are built from whatever trust
   * manager this yields.
   */
  private final Provider<X509TrustManager> x509TrustManagerProvider;

  public GameServerModule_ProvideSslContextFactory(
      GameServerModule module,
      Provider<X509TrustManager> x509TrustManagerProvider) {
    this.module = module;
    this.x509TrustManagerProvider = x509TrustManagerProvider;
  }

  @Override
  public SSLContext get() {
    return provideSslContext(module, x509TrustManagerProvider.get());
  }

  public static GameServerModule_ProvideSslContextFactory create(
      GameServerModule module,
      Provider<X509TrustManager> x509TrustManagerProvider) {
    return new GameServerModule_ProvideSslContextFactory(module, x509TrustManagerProvider);
  }

  public static SSLContext provideSslContext(
      GameServerModule instance, X509TrustManager x509TrustManager) {
    // NullPointerException if the module returns no context.
    return Preconditions.checkNotNullFromProvides(instance.provideSslContext(x509TrustManager));
  }
}
