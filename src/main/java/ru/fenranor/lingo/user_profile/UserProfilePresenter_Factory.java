/*
 * Builds UserProfilePresenter instances, each from the use case its provider yields at that
 * moment.
 */
package ru.fenranor.lingo.user_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
	private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

	public UserProfilePresenter_Factory(Provider<UserProfileUseCase> userProfileUseCaseProvider) {
		this.userProfileUseCaseProvider = userProfileUseCaseProvider;
	}

	@Override
	public UserProfilePresenter get() {
		// Every call constructs a new presenter; whether the use case inside is shared depends on
		// how its provider is bound.
		return newInstance(userProfileUseCaseProvider.get());
	}

	public static UserProfilePresenter_Factory create(Provider<UserProfileUseCase> userProfileUseCaseProvider) {
		return new UserProfilePresenter_Factory(userProfileUseCaseProvider);
	}

	/** Proxies {@link UserProfilePresenter#UserProfilePresenter(UserProfileUseCase)}. */
	public static UserProfilePresenter newInstance(UserProfileUseCase userProfileUseCase) {
		// Takes a ready use case, so a caller that already holds one can build a presenter without
		// a provider.
		return new UserProfilePresenter(userProfileUseCase);
	}
}
