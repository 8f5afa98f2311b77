/*
 * Dagger module that binds RestUploadDataSource to a new ProvidedRestUploadDataSource.
 */
package ru.fenranor.lingo.lesson_statistics_job.source

import dagger.Module
import dagger.Provides

@Module
class RestUploadDataSourceImpl {

    @Provides
    fun provide(): RestUploadDataSource = ProvidedRestUploadDataSource()
}
