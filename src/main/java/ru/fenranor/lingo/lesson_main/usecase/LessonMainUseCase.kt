/*
 * Builds what a lesson screen loads at the start and the statistics it reports at the end. getData
 * reads the dictionary and UI language ids from preferences, loads the playlist, and stores the
 * current time in seconds as the start time. It then pairs the playlist with the saved slide
 * order. endLesson later reads that stored start time to work out the duration. If getData's
 * stream never reached its start-time step, the result depends on whatever the time source held
 * before.
 */
package ru.fenranor.lingo.lesson_main.usecase

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.model.LessonEndDTO
import ru.fenranor.lingo.lesson_main.model.LessonResult
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_main.source.DBSlidesSource
import ru.fenranor.lingo.lesson_main.source.LessonTimeSource
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable

@ViewScope
class LessonMainUseCase @Inject constructor(
    private val lessonProgressUseCase: LessonProgressUseCase,
    private val dbSlidesSource: DBSlidesSource,
    private val lessonTimeSource: LessonTimeSource,
    private val preferencesUILanguageSource: PreferencesUILanguageSource,
    private val preferencesSlidesOrderSource: PreferencesSlidesOrderSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource
) {

    fun endLesson(content: LearnContent, playlistData: DBIO.PlaylistData, scenario: Scenarios, brainstormModule: Int, playlistId: Long, lessonResult: LessonResult): Observable<LessonEndDTO> {
        val dictLanguage = playlistData.dict_language
        // zip waits for one item from each of the three sources; if any of them completes empty,
        // no LessonEndDTO is emitted.
        return Observable.zip(
            dbSlidesSource.getSlidesCount(content, dictLanguage),
            lessonTimeSource.getStartTime(),
            lessonProgressUseCase.getProgress()) { slidesInScenario, startTime, progress ->
            var lastSlide = playlistData.slides.size
            // The count drops by 4 only in the brainstorm scenario, and only when the slide count
            // is null or nonzero. For example, 20 slides with a count of 12 give countFinish 16,
            // while a count of 0 leaves it at 20.
            if ((slidesInScenario == null || slidesInScenario != 0) && scenario == Scenarios.BRAINSTORM) {
                lastSlide -= 4
            }

            val totalSlides = playlistData.slides.size
            // Both values are whole epoch seconds: a start of 1000 and a current time of 1090 give
            // a completion time of 90.
            val endTime = (System.currentTimeMillis() / 1000).toInt() - startTime

            val statistic = Statistic(
                learnContent = content,
                scenarios = scenario,
                brainstormModule = brainstormModule,
                playlistId = playlistId,
                lessonResult = lessonResult,
                totalCount = totalSlides,
                countFinish = lastSlide,
                progress = progress,
                lessonCompletionTime = endTime
            )

            LessonEndDTO(statistic)
        }
    }

    /**
     * Runs the steps one after another with concatMap, so the start time is stored only after the
     * playlist has loaded. The final Pair is delayed by 200 ms before it is emitted.
     */
    fun getData(content: LearnContent, playlistId: Long): Observable<Pair<DBIO.PlaylistData, Int>> {
        return Observable.zip(
            preferencesDictionaryLanguageSource.getDictionaryId(),
            preferencesUILanguageSource.getLanguageId()
        ) { t1, t2 -> Pair(t1, t2) }
            .concatMap {
                // first is the dictionary id and second is the UI language id, matching the order
                // of the zip above and of getPlaylistData's parameters.
                dbSlidesSource.getPlaylistData(content, playlistId, it.first.toLong(), it.second.toLong())
            }
            .concatMap {
                // The Unit from setStartTime is mapped back to the playlist, so the next step
                // still receives it; inside the next lambda, content is this playlist rather than
                // the method's LearnContent.
                lessonTimeSource.setStartTime((System.currentTimeMillis() / 1000).toInt())
                    .map { _ -> it }
            }
            .concatMap { content ->
                preferencesSlidesOrderSource
                    .getOrder()
                    .map { Pair(content, it) }
            }.delay(200, TimeUnit.MILLISECONDS)
    }

}
