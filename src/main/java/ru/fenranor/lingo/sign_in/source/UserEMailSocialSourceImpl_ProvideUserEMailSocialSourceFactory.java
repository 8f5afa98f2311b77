/*
 * Produces a UserEMailSocialSource from the held UserEMailSocialSourceImpl's provide method, which
 * takes no client. Preconditions.checkNotNullFromProvides turns a null result into an exception.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory implements Factory<UserEMailSocialSource> {
    private final UserEMailSocialSourceImpl module;

    public UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory
            (UserEMailSocialSourceImpl module) {
        this.module = module;
    }

    /**
     * Nothing is cached, so each call asks the module again.
     */
    @Override
    public UserEMailSocialSource get() {
        return provideUserEMailSocialSource(module);
    }

    public static UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory create
            (UserEMailSocialSourceImpl module) {
        return new UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory(module);
    }

    public static UserEMailSocialSource provideUserEMailSocialSource(UserEMailSocialSourceImpl instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserEMailSocialSource());
    }
}
