/*
 * Produces a LoginSocialNetworkUserSource by handing a LoginService from the stored provider to
 * the held LoginSocialNetworkUserSourceImpl. get() resolves the client, and the static method
 * calls the module and applies the null check.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory implements Factory<LoginSocialNetworkUserSource> {
    private final LoginSocialNetworkUserSourceImpl module;

    private final Provider<LoginService> clientProvider;

    public LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory(
            LoginSocialNetworkUserSourceImpl module,
            Provider<LoginService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * Nothing is cached here, so each call resolves the client and asks the module again.
     */
    @Override
    public LoginSocialNetworkUserSource get() {
        return provideLoginSocialNetworkUserSource(module, clientProvider.get());
    }

    public static LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory create(
            LoginSocialNetworkUserSourceImpl module,
            Provider<LoginService> clientProvider) {
        return new LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory(module,
                clientProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws when the module returns null, so callers
     * always get a non-null source.
     */
    public static LoginSocialNetworkUserSource provideLoginSocialNetworkUserSource(
            LoginSocialNetworkUserSourceImpl instance,
            LoginService client) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginSocialNetworkUserSource(client));
    }
}
