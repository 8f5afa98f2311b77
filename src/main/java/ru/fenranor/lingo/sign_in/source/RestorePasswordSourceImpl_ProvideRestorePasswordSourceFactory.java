/*
 * Produces a RestorePasswordSource by passing a LoginService from the stored provider to the held
 * RestorePasswordSourceImpl's provide method. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory implements Factory<RestorePasswordSource> {
    private final RestorePasswordSourceImpl module;

    private final Provider<LoginService> clientProvider;

    public RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory(
            RestorePasswordSourceImpl module,
            Provider<LoginService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * The LoginService provider is asked again on each call, and no source is kept between calls.
     */
    @Override
    public RestorePasswordSource get() {
        return provideRestorePasswordSource(module, clientProvider.get());
    }

    public static RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory create(
            RestorePasswordSourceImpl module,
            Provider<LoginService> clientProvider) {
        return new RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory(module, clientProvider);
    }

    /**
     * The static form takes an already resolved client and skips the provider entirely.
     */
    public static RestorePasswordSource provideRestorePasswordSource(RestorePasswordSourceImpl instance, LoginService client) {
        return Preconditions.checkNotNullFromProvides(instance.provideRestorePasswordSource(client));
    }
}
