package ru.fenranor.lingo.common.injection.modules

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.socket.client.IO

import java.security.KeyStore

import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import ru.fenranor.lingo.common.clients.GameServerResponse

import rx.subjects.PublishSubject

@Module
class GameServerModule {
    @Provides @Singleton
    fun provideGson(): Gson {
        // One Gson is shared across the graph; Gson instances are thread-safe.
        return Gson()
    }

    /**
     * The platform's default X509 trust manager.
     */
    @Provides @Singleton
    fun provideTrusts(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory returns no X509 manager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Provides @Singleton
    fun provideSslContext(x509TrustManager: X509TrustManager): SSLContext {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered; a null SecureRandom uses the
        // default source.
        sslContext.init(null, arrayOf(x509TrustManager), null)
        return sslContext
    }

    /**
     * A new manager per socket (forceNew) with a 10 s connect timeout; polling and websocket both go
     * through an OkHttp client that uses the SSL context.
     */
    @Provides @Singleton
    fun provideOptions(sslContext: SSLContext): IO.Options {
        // OkHttp needs a trust manager along with the socket factory; a default manager matches
        // the default context above.
        val client = OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, provideTrusts())
            .build()
        val options = IO.Options()
        options.forceNew = true
        // The timeout is in milliseconds: 10000 is 10 s.
        options.timeout = 10000L
        options.callFactory = client
        // OkHttpClient implements both Call.Factory and WebSocket.Factory, so one client serves
        // polling and websocket.
        options.webSocketFactory = client
        return options
    }

    /**
     * The one subject every game server event goes through; each screen subscribes to it.
     */
    @Provides @Singleton
    fun provideSubject(): PublishSubject<GameServerResponse> {
        return PublishSubject.create()
    }
}
