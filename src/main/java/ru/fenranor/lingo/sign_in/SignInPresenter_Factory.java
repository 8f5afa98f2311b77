/*
 * Builds a SignInPresenter from three use-case providers. get() resolves each provider and passes
 * the results to newInstance, which calls the presenter's constructor.
 */
package ru.fenranor.lingo.sign_in;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
    private final Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

    private final Provider<EMailSignInUseCase> eMailSignInUseCaseProvider;

    private final Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

    /**
     * The providers are stored unresolved, so no use case is built until get() is called.
     */
    public SignInPresenter_Factory(
            Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
            Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
            Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
        this.socialSignInUseCaseProvider = socialSignInUseCaseProvider;
        this.eMailSignInUseCaseProvider = eMailSignInUseCaseProvider;
        this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
    }

    /**
     * No result is cached here. Each call makes a new presenter and asks each provider for a use
     * case again.
     */
    @Override
    public SignInPresenter get() {
        return newInstance(socialSignInUseCaseProvider.get(), eMailSignInUseCaseProvider.get(),
                restorePasswordUseCaseProvider.get());
    }

    public static SignInPresenter_Factory create(
            Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
            Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
            Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
        return new SignInPresenter_Factory(socialSignInUseCaseProvider, eMailSignInUseCaseProvider,
                restorePasswordUseCaseProvider);
    }

    /**
     * Argument order is social, e-mail, restore, and it must match the SignInPresenter constructor
     * exactly.
     */
    public static SignInPresenter newInstance(SocialSignInUseCase socialSignInUseCase,
                                              EMailSignInUseCase eMailSignInUseCase,
                                              RestorePasswordUseCase restorePasswordUseCase) {
        return new SignInPresenter(socialSignInUseCase, eMailSignInUseCase, restorePasswordUseCase);
    }
}
