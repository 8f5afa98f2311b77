package ru.fenranor.lingo.lesson_main.model

import java.io.Serializable

import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Marks
import ru.fenranor.lingo.model.Scenarios

/**
 * The result of one finished lesson, as the result screen shows it and the database keeps it.
 * Each answered slide counts once per scenario (the last answer wins). The grade is the share of
 * known slides among the answerable ones (countFinish), in percent: 18 of 20 gives 90, a B_PLUS.
 * Every known slide outside the flashcard scenarios scores 10 points.
 */
class Statistic(
        learnContent: LearnContent,
        scenarios: Scenarios,
        brainstormModule: Int,
        playlistId: Long,
        lessonResult: LessonResult,
        totalCount: Int,
        countFinish: Int,
        progress: Float,
        lessonCompletionTime: Int
) : Serializable {

    @JvmField val content: LearnContent = learnContent
    @JvmField val scenario: Scenarios = scenarios
    @JvmField val module: Int = brainstormModule
    @JvmField val playlist: Long = playlistId
    /** slides the lesson showed */
    @JvmField val slidesInLesson: Int = totalCount
    /** slides that took an answer */
    @JvmField val totalInLesson: Int = countFinish
    /** the user's progress over all lesson types, in percent */
    @JvmField val percent: Float = progress
    /** seconds */
    @JvmField val time: Int = lessonCompletionTime
    @JvmField var known: Int = 0
    @JvmField var needToRepeat: Int = 0
    @JvmField var score: Int = 0
    @JvmField val viewed: Int
    /** 0..100 */
    @JvmField val grade: Int

    init {
        // Marks other than I_KNOW and NEED_TO_REPEAT count for nothing.
        for (slideData in lessonResult.getResult()) {
            // Flashcard answers count as known but add no points.
            if (slideData.mark == Marks.I_KNOW) {
                known++
                if (slideData.scenario != Scenarios.FLASHCARDS && slideData.scenario != Scenarios.CLOSED_FLASHCARDS) score += 10
            }
            if (slideData.mark == Marks.NEED_TO_REPEAT) needToRepeat++
        }
        // Only the two counted marks make up viewed, so it can be below totalInLesson.
        viewed = known + needToRepeat
        // Integer division floors: 17 of 20 gives 85, 2 of 3 gives 66. No answerable slides gives
        // 0, not a division by zero.
        grade = if (totalInLesson > 0) known * 100 / totalInLesson else 0
    }
}
