/*
 * Sets the three injected fields of UserProfileActivity from their providers: first the settings
 * field handled by BaseActivity's injector, then the presenter and the period helper.
 */
package ru.fenranor.lingo.user_profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
	private final Provider<Settings> settingsProvider;

	private final Provider<UserProfilePresenter> presenterProvider;

	private final Provider<ResultsCardsStatisticHelper> helperProvider;

	public UserProfileActivity_MembersInjector(
			  Provider<Settings> settingsProvider,
			  Provider<UserProfilePresenter> presenterProvider,
			  Provider<ResultsCardsStatisticHelper> helperProvider) {
		this.settingsProvider = settingsProvider;
		this.presenterProvider = presenterProvider;
		this.helperProvider = helperProvider;
	}

	public static MembersInjector<UserProfileActivity> create(
			  Provider<Settings> settingsProvider,
			  Provider<UserProfilePresenter> presenterProvider,
			  Provider<ResultsCardsStatisticHelper> helperProvider) {
		return new UserProfileActivity_MembersInjector(settingsProvider, presenterProvider, helperProvider);
	}

	@Override
	public void injectMembers(UserProfileActivity instance) {
		// The base class field is filled first, then this class's own fields. Each provider is
		// asked once per injectMembers call.
		BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
		injectPresenter(instance, presenterProvider.get());
		injectHelper(instance, helperProvider.get());
	}

	/**
	 * Writes the field directly, so presenter and helper in the activity cannot be private. The
	 * static form also lets a caller inject a ready instance without a provider.
	 */
	public static void injectPresenter(UserProfileActivity instance, UserProfilePresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectHelper(UserProfileActivity instance, ResultsCardsStatisticHelper helper) {
		instance.helper = helper;
	}
}
