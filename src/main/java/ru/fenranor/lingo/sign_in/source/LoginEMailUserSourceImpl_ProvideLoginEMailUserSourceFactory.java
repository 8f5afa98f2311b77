/*
 * Produces a LoginEMailUserSource by passing a LoginService from the stored provider to the held
 * LoginEMailUserSourceImpl. Preconditions.checkNotNullFromProvides rejects a null result.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory implements Factory<LoginEMailUserSource> {
    private final LoginEMailUserSourceImpl module;

    private final Provider<LoginService> clientProvider;

    public LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory(
            LoginEMailUserSourceImpl module,
            Provider<LoginService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * The client is resolved on every call, so the result depends on whatever the LoginService
     * provider returns then.
     */
    @Override
    public LoginEMailUserSource get() {
        return provideLoginEMailUserSource(module, clientProvider.get());
    }

    public static LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory create(
            LoginEMailUserSourceImpl module,
            Provider<LoginService> clientProvider) {
        return new LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory(module, clientProvider);
    }

    /**
     * The static form takes an already resolved client, so it can be called without a provider.
     */
    public static LoginEMailUserSource provideLoginEMailUserSource(LoginEMailUserSourceImpl instance, LoginService client) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginEMailUserSource(client));
    }
}
