/*
 * Runs the splash-screen startup as one RxJava chain and reduces it to a SplashChainDTO whose
 * first field picks the outcome: 1 after first-run setup, 2 or 3 on later runs depending on
 * whether onboarding has been passed. Every stage is joined with concatMap, so each step starts
 * only after the previous one emits, and an error anywhere ends the whole chain. The sources share
 * state through preferences and the database: the first-run flag written near the start is read
 * back after the two-second pause. Login, statistics and premium checks run on both paths, and the
 * lesson config refresh runs last for every outcome.
 */
package ru.fenranor.lingo.splash.usecase

import android.util.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource
import ru.fenranor.lingo.remind.source.PreferencesRemindSource
import ru.fenranor.lingo.splash.model.SplashChainDTO
import ru.fenranor.lingo.splash.source.ClearImageCacheSource
import ru.fenranor.lingo.splash.source.DBLanguagesSource
import ru.fenranor.lingo.splash.source.FirstRunSource
import ru.fenranor.lingo.splash.source.InitDBSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.source.SlidesCountSource
import ru.fenranor.lingo.splash.source.UnpackZipSource
import ru.fenranor.lingo.splash.source.UnpackZipStatusSource
import rx.Observable
import rx.functions.Func2
import rx.functions.Func3
import rx.schedulers.Schedulers

/**
 * curLanguage is compared with the value DBLanguagesSource.toISO3 returns for each database
 * language, so it must use the same code form for any language to match.
 */
@ViewScope
class SplashUseCase @Inject constructor(
        private val lessonConfigUseCase: LessonConfigUseCase,
        private val controllerLoginUseCase: ControllerLoginUseCase,
        private val premiumUseCase: PremiumUseCase,
        private val updateStatisticsUseCase: UpdateStatisticsUseCase,
        private val firstRunSource: FirstRunSource,
        private val slidesCountSource: SlidesCountSource,
        private val preferencesUpdatedSource: PreferencesUpdatedSource,
        private val preferencesUserSource: PreferencesUserSource,
        private val unpackZipSource: UnpackZipSource,
        private val unpackZipStatusSource: UnpackZipStatusSource,
        private val initDBSource: InitDBSource,
        private val DBLanguagesSource: DBLanguagesSource,
        private val preferencesUiLanguageSource: PreferencesUILanguageSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesRemindSource: PreferencesRemindSource,
        private val onBoardingPassedSource: OnBoardingPassedSource,
        private val clearImageCacheSource: ClearImageCacheSource,
        @Named("current_locale_language")
        private val curLanguage: String) {

    /**
     * Runs login, then the statistics update, then the premium check, strictly one after another.
     * If a step emits nothing, the steps after it never run. The timestamps in the logs show how
     * long each step took.
     */
    private fun initialChecks(): Observable<Unit> {
        Log.d("splash", "time - " + System.currentTimeMillis())
        return controllerLoginUseCase.login()
                .doOnNext { Log.d("splash", "after login, time - " + System.currentTimeMillis()) }
                .concatMap { updateStatisticsUseCase.updateStatistics() }
                .doOnNext { Log.d("splash", "after updateStatistics, time - " + System.currentTimeMillis()) }
                .concatMap { premiumUseCase.checkPremium() }
                .doOnNext { Log.d("splash", "after checkPremium, time - " + System.currentTimeMillis()) }
    }

    /**
     * Nothing runs until the result is subscribed. After one of the branches builds its DTO, the
     * lesson config refresh is switched onto the io scheduler and passes the DTO through
     * unchanged.
     */
    fun runSplashChain(): Observable<SplashChainDTO> {
        return clearImageCacheSource.clearImageCache()
                .concatMap {
                    slidesCountSource.getSlidesCount()
                }.concatMap {
                    // A slide count of zero is treated as a first run: the first-run flag is set
                    // to true and the updated flag to false. Any other count leaves both
                    // preferences as they are.
                    when {
                        it != 0L -> {
                            Observable.just(Unit)
                        }
                        else -> {
                            firstRunSource.setFirstRun(true)
                                    .concatMap {
                                        preferencesUpdatedSource.setUpdated(false)
                                    }
                        }
                    }
                }.concatMap {
                    // Holds the splash for two seconds, whatever the other steps took. The flags
                    // are read only after this pause.
                    Observable.timer(2, TimeUnit.SECONDS)
                }.concatMap {
                    // Zip takes the first value from each source. The Triple carries the first-run
                    // flag and the reminder hour and minute, and the hour and minute become the
                    // second and third fields of every DTO.
                    Observable.zip(firstRunSource.isFirstRun(),
                            preferencesRemindSource.getRemindHours(),
                            preferencesRemindSource.getRemindMinutes(),
                            Func3<Boolean, Int, Int, Triple<Boolean, Int, Int>> { b: Boolean, hour: Int, min: Int ->
                                return@Func3 Triple(b, hour, min)
                            })
                }.concatMap { result: Triple<Boolean, Int, Int> ->
                    unpackZipStatusSource.isUnpackNeeded()
                            .concatMap {
                                // The archive is unpacked only when the status says it is needed.
                                // The unpack is marked done only after unpackZip emits, so a
                                // failed unpack never records completion.
                                when (it) {
                                    true -> {
                                        unpackZipSource.unpackZip().concatMap {
                                            unpackZipStatusSource.setUnpackDone()
                                        }
                                    }
                                    else -> {
                                        Observable.just(Unit)
                                    }
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .concatMap {
                                // Branches on the first-run flag read after the timer. This value
                                // was set true earlier in this chain when the slide count was
                                // zero.
                                when (result.first) {
                                    true -> {
                                        // Zip waits until both user ids are reset to -1 and the
                                        // database is initialised on an io thread before going on.
                                        Observable.zip(
                                                preferencesUserSource.setUserId(-1),
                                                preferencesUserSource.setDefaultUserId(-1),
                                                initDBSource.initDB().subscribeOn(Schedulers.io()),
                                                Func3<Unit, Unit, Unit, Unit> { _: Unit, _: Unit, _: Unit -> Unit }
                                        ).concatMap {
                                            // The first-run flag is cleared only after the user
                                            // reset and database init have both emitted.
                                            firstRunSource.setFirstRun(false)
                                        }.concatMap {
                                            // Each stored language is paired with its ISO3 code,
                                            // one at a time. takeFirst stops at the first match:
                                            // if the second language matches, the third is never
                                            // converted.
                                            DBLanguagesSource.getAllLanguages()
                                        }.concatMap { languages: List<Languages> ->
                                            Observable.from(languages)
                                        }.concatMap { language: Languages ->
                                            DBLanguagesSource.toISO3(language).map { iso3 -> Pair(language, iso3) }
                                        }.takeFirst { it.second == curLanguage } // UI language matching the device locale
                                                .concatMap {
                                                    // The matching language's _id becomes the UI
                                                    // language, and the UI and dictionary codes are then
                                                    // read back into a DTO with outcome 1. If no
                                                    // language matches, switchIfEmpty builds that DTO
                                                    // with a null UI locale and leaves the UI language
                                                    // preference untouched.
                                                    preferencesUiLanguageSource.setLanguage(it.first._id.toInt())
                                                }.concatMap {
                                                    Observable.zip(preferencesUiLanguageSource.getLanguageCode(),
                                                            preferencesDictionaryLanguageSource.getDictionaryCode(),
                                                            Func2<String, String, SplashChainDTO> { uiLocale: String, dictionaryLocale: String ->
                                                                return@Func2 SplashChainDTO(1, result.second, result.third,
                                                                        uiLocale, dictionaryLocale)
                                                            })
                                                }
                                                .switchIfEmpty(
                                                        preferencesDictionaryLanguageSource.getDictionaryCode().map { dictionaryLocale: String ->
                                                            SplashChainDTO(1, result.second, result.third, null, dictionaryLocale)
                                                        }
                                                )
                                                .concatMap {   chainDTO ->
                                                    initialChecks().map { chainDTO }
                                                }
                                    }
                                    else -> {
                                        // On a later run the initial checks come first, then the
                                        // onboarding flag picks the outcome: 3 if onboarding was
                                        // passed, 2 if not. On the first-run path the checks run
                                        // after the DTO is built, and map hands the same DTO on.
                                        initialChecks().concatMap {
                                            onBoardingPassedSource.getPassed().concatMap { passed ->
                                                if (passed) {
                                                    Observable.just(SplashChainDTO(3, result.second, result.third))
                                                } else {
                                                    Observable.just(SplashChainDTO(2, result.second, result.third))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                }.observeOn(Schedulers.io())
                .concatMap { dto -> lessonConfigUseCase.refreshLessonConfig().map { dto } }
    }
}
