/*
 * Builds UserProfileUseCase objects from eleven collaborators: use cases for the database user,
 * lesson progress, login and avatar clearing, several preference sources, the statistics and
 * slide-count database sources and the premium local source. The constructor and create only store
 * the providers, and nothing is resolved until get. get asks each provider for an instance and
 * hands all of them, in a fixed order, to the use case constructor through newInstance.
 */
package ru.fenranor.lingo.user_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSource;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSource;

public final class UserProfileUseCase_Factory implements Factory<UserProfileUseCase> {
	/**
	 * One provider per constructor parameter of UserProfileUseCase, kept so instances are
	 * requested when a use case is built rather than when the factory is.
	 */
	private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

	private final Provider<LessonProgressUseCase> lessonProgressUseCaseProvider;

	/**
	 * Named loginUseCaseProvider though it supplies a ControllerLoginUseCase, the third
	 * constructor argument.
	 */
	private final Provider<ControllerLoginUseCase> loginUseCaseProvider;

	private final Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider;

	private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

	private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

	private final Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider;

	private final Provider<DBStatisticsSource> dBStatisticsSourceProvider;

	private final Provider<DBSlidesCountSource> dbSlidesCountSourceProvider;

	private final Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider;

	private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

	/**
	 * Only stores the providers, so building the factory creates none of the dependencies.
	 */
	public UserProfileUseCase_Factory(
			Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
			Provider<LessonProgressUseCase> lessonProgressUseCaseProvider,
			Provider<ControllerLoginUseCase> loginUseCaseProvider,
			Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider,
			Provider<PreferencesUserSource> preferencesUserSourceProvider,
			Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
			Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
			Provider<DBStatisticsSource> dBStatisticsSourceProvider,
			Provider<DBSlidesCountSource> dbSlidesCountSourceProvider,
			Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider,
			Provider<PremiumLocalSource> premiumLocalSourceProvider) {
		this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
		this.lessonProgressUseCaseProvider = lessonProgressUseCaseProvider;
		this.loginUseCaseProvider = loginUseCaseProvider;
		this.clearAvatarUseCaseProvider = clearAvatarUseCaseProvider;
		this.preferencesUserSourceProvider = preferencesUserSourceProvider;
		this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
		this.preferencesSocialNetworkSourceProvider = preferencesSocialNetworkSourceProvider;
		this.dBStatisticsSourceProvider = dBStatisticsSourceProvider;
		this.dbSlidesCountSourceProvider = dbSlidesCountSourceProvider;
		this.preferencesNoLoginGameTokenSourceProvider = preferencesNoLoginGameTokenSourceProvider;
		this.premiumLocalSourceProvider = premiumLocalSourceProvider;
	}

	@Override
	public UserProfileUseCase get() {
		// Each call asks all eleven providers for an instance. Whether two use cases share a
		// source depends on the scope of each provider's binding, not on this factory. The
		// arguments follow the same order as the fields and as newInstance's parameters.
		return newInstance(
				getDBUserUseCaseProvider.get(),
				lessonProgressUseCaseProvider.get(),
				loginUseCaseProvider.get(),
				clearAvatarUseCaseProvider.get(),
				preferencesUserSourceProvider.get(),
				preferencesDictionaryLanguageSourceProvider.get(),
				preferencesSocialNetworkSourceProvider.get(),
				dBStatisticsSourceProvider.get(),
				dbSlidesCountSourceProvider.get(),
				preferencesNoLoginGameTokenSourceProvider.get(),
				premiumLocalSourceProvider.get());
	}

	/**
	 * Static counterpart of the constructor with the same parameter order; it wraps the providers
	 * and resolves nothing.
	 */
	public static UserProfileUseCase_Factory create(
			Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
			Provider<LessonProgressUseCase> lessonProgressUseCaseProvider,
			Provider<ControllerLoginUseCase> loginUseCaseProvider,
			Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider,
			Provider<PreferencesUserSource> preferencesUserSourceProvider,
			Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
			Provider<PreferencesSocialNetworkSource> preferencesSocialNetworkSourceProvider,
			Provider<DBStatisticsSource> dBStatisticsSourceProvider,
			Provider<DBSlidesCountSource> dbSlidesCountSourceProvider,
			Provider<PreferencesNoLoginGameTokenSource> preferencesNoLoginGameTokenSourceProvider,
			Provider<PremiumLocalSource> premiumLocalSourceProvider) {
		return new UserProfileUseCase_Factory(
				getDBUserUseCaseProvider,
				lessonProgressUseCaseProvider,
				loginUseCaseProvider,
				clearAvatarUseCaseProvider,
				preferencesUserSourceProvider,
				preferencesDictionaryLanguageSourceProvider,
				preferencesSocialNetworkSourceProvider,
				dBStatisticsSourceProvider,
				dbSlidesCountSourceProvider,
				preferencesNoLoginGameTokenSourceProvider,
				premiumLocalSourceProvider);
	}

	/** Proxies {@link UserProfileUseCase#UserProfileUseCase(GetDBUserUseCase, LessonProgressUseCase, ControllerLoginUseCase, ClearAvatarUseCase, PreferencesUserSource, PreferencesDictionaryLanguageSource, PreferencesSocialNetworkSource, DBStatisticsSource, DBSlidesCountSource, PreferencesNoLoginGameTokenSource, PremiumLocalSource)}. */
	public static UserProfileUseCase newInstance(
			GetDBUserUseCase getDBUserUseCase,
			LessonProgressUseCase lessonProgressUseCase,
			ControllerLoginUseCase loginUseCase,
			ClearAvatarUseCase clearAvatarUseCase,
			PreferencesUserSource preferencesUserSource,
			PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
			PreferencesSocialNetworkSource preferencesSocialNetworkSource,
			DBStatisticsSource dBStatisticsSource,
			DBSlidesCountSource dbSlidesCountSource,
			PreferencesNoLoginGameTokenSource preferencesNoLoginGameTokenSource,
			PremiumLocalSource premiumLocalSource) {
		// Builds the use case straight from ready instances, which get uses after resolving its
		// providers. Arguments go by position, so adding or reordering a dependency means changing
		// the fields, both provider lists and this call together, in step with the use case
		// constructor.
		return new UserProfileUseCase(
				getDBUserUseCase,
				lessonProgressUseCase,
				loginUseCase,
				clearAvatarUseCase,
				preferencesUserSource,
				preferencesDictionaryLanguageSource,
				preferencesSocialNetworkSource,
				dBStatisticsSource,
				dbSlidesCountSource,
				preferencesNoLoginGameTokenSource,
				premiumLocalSource);
	}
}
