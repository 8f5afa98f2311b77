/*
 * Declares the upload worker's Dagger component: it depends on AppComponent for the shared clients
 * and lists twelve source modules covering grades, lesson stats, slide marks, their conversion to
 * the server's form, REST upload, the game user, the sync time, and the user and language data.
 * Its single inject method is how the worker receives its use case.
 * DaggerLessonStatisticsJobComponent implements this interface, and its build() creates any module
 * not supplied by its no-argument constructor.
 */
package ru.fenranor.lingo.lesson_statistics_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSourceImpl
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticJobWorker
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * The upload worker's graph: the local grades, marks and lesson stats and the REST calls that send
 * them.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            DBGradeSourceImpl::class,
            DBStatSourceImpl::class,
            DBSyncSourceImpl::class,
            MutateGradeSourceImpl::class,
            MutateSyncSourceImpl::class,
            RestUploadDataSourceImpl::class,
            GameUserSourceImpl::class,
            PreferencesSyncTimeSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBUserSourceImpl::class,
            DBLanguagesSourceImpl::class
        ]
)
interface LessonStatisticsJobComponent {
    /**
     * Sets the worker's use case from this component's single cached instance, so workers injected
     * by one component share it.
     */
    fun inject(worker: LessonStatisticJobWorker)
}
