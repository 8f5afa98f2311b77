/*
 * Builds socket.io IO.Options from GameServerModule, feeding in an SSLContext taken from the
 * injected provider. Its input type is what GameServerModule_ProvideSslContextFactory produces,
 * and its output is the options type the GameServerClientNew factory consumes.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

public final class GameServerModule_ProvideOptionsFactory implements Factory<IO.Options> {
  private final GameServerModule module;

  private final Provider<SSLContext> sslContextProvider;

  public GameServerModule_ProvideOptionsFactory(
      GameServerModule module,
      Provider<SSLContext> sslContextProvider) {
    this.module = module;
    this.sslContextProvider = sslContextProvider;
  }

  @Override
  public IO.Options get() {
    // The SSLContext is fetched on every get(), before the module method runs.
    return provideOptions(module, sslContextProvider.get());
  }

  public static GameServerModule_ProvideOptionsFactory create(
      GameServerModule module,
      Provider<SSLContext> sslContextProvider) {
    return new GameServerModule_ProvideOptionsFactory(module, sslContextProvider);
  }

  public static IO.Options provideOptions(
      GameServerModule instance, SSLContext sslContext) {
    // A null options object raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOptions(sslContext));
  }
}
