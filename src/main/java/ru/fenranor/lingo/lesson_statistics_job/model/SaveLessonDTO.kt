/*
 * Holds one lesson result for upload as JSON; @Expose marks all three fields for Gson
 * serialization that filters on exposure.
 */
package ru.fenranor.lingo.lesson_statistics_job.model

import com.google.gson.annotations.Expose

data class SaveLessonDTO (@Expose val score: Int,
                          @Expose val learnObjectType: Int,
                          @Expose val objectId: Long)
