/*
 * Builds a user's learning statistics for a time window and logs the user out. getStatistics reads
 * the stored dictionary id and current user id, then queries the sources for that pair and zips
 * seven streams into one StatisticsDTO. logout clears stored user data in a fixed chain, one step
 * after another, and ends with a fresh login.
 */
package ru.fenranor.lingo.user_profile

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import ru.fenranor.lingo.user_profile.model.StatisticsDTO
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSource
import ru.fenranor.lingo.user_profile.source.DBStatisticsSource

import rx.Observable

@ViewScope
class UserProfileUseCase @Inject constructor(
		private val getDBUserUseCase: GetDBUserUseCase,
		private val lessonProgressUseCase: LessonProgressUseCase,
		private val loginUseCase: ControllerLoginUseCase,
		private val clearAvatarUseCase: ClearAvatarUseCase,
		private val preferencesUserSource: PreferencesUserSource,
		private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
		private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource,
		private val dBStatisticsSource: DBStatisticsSource,
		val dbSlidesCountSource: DBSlidesCountSource,
		private val preferencesNoLoginGameTokenSource: PreferencesNoLoginGameTokenSource,
		private val premiumLocalSource: PremiumLocalSource
) {


	/**
	 * The same timestamp goes to every query. Zip emits only once each of its seven sources has
	 * emitted, and it stops at the shortest one.
	 */
	fun getStatistics(timestamp: Int): Observable<StatisticsDTO> {
		// The pair holds the user id first and the dictionary id second, which is the argument
		// order every statistics query below expects.
		return Observable.zip(
				preferencesDictionaryLanguageSource.dictionaryId,
				getDBUserUseCase.getUser().map { it.id.toInt() },
				{ dictionaryId, userId ->
					return@zip Pair(userId.toLong(), dictionaryId.toLong())
				})
				.concatMap { pair ->

					return@concatMap Observable.zip(
							getDBUserUseCase.getUser(),
							dBStatisticsSource.getLessons(pair.first, pair.second, timestamp),
							dBStatisticsSource.getTests(pair.first, pair.second, timestamp),
							dBStatisticsSource.getAverageGrade(pair.first, pair.second, timestamp),
							lessonProgressUseCase.getProgress(),
							dbSlidesCountSource.getMarkedSlidesCount(pair.first, pair.second, 1, timestamp),
							dbSlidesCountSource.getGradedPlaylists(pair.first, pair.second, timestamp)
									.concatMap { map ->
										Observable.from(map.keys)
												.concatMap {
													// The graded playlists' slide counts are added up
													// from 0 via reduce, so counts 5 and 7 give 12 and
													// an empty map gives 0. The `!!` cannot fail because
													// each key comes from the same map's keys.
													return@concatMap dbSlidesCountSource.getSlidesCount(
															it,
															map[it]!!
													)
												}
												.reduce(0L, { l1, l2 -> l1 + l2 })
									}, { user, lessons,
													 tests, averageGrade,
													 lessonProgress, slidesKnowCount,
													 slidesOverallCount ->
										return@zip StatisticsDTO(
												POINTS_PER_KNOWN_SLIDE * slidesKnowCount,
												lessons,
												tests,
												lessonProgress,
												slidesKnowCount,
												slidesOverallCount,
												averageGrade,
												user
										)
									}
							)
				}

	}

	fun logout(): Observable<Unit> {
		// Each concatMap starts its step only after the previous one emits. An error stops the
		// chain, leaves the later steps undone and reaches the subscriber.
		return preferencesUserSource.setUserId(-1)
				.concatMap { preferencesSocialNetworkSource.setSocialNetworkId(-1) }
				.concatMap { preferencesNoLoginGameTokenSource.setToken("") }
				.concatMap { clearAvatarUseCase.clearAvatar() }
				.concatMap { premiumLocalSource.setPremium(false) }
				.concatMap { loginUseCase.login() }
	}

	companion object {
		/**
		 * Points equal known slides times this value, so 3 known slides give 30 points.
		 */
		const val POINTS_PER_KNOWN_SLIDE = 10
	}
}
