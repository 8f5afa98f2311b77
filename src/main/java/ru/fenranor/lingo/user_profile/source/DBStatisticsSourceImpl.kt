/*
 * Dagger module binding DBStatisticsSource to a new DBStatisticsSourceProvider.
 */
package ru.fenranor.lingo.user_profile.source

import dagger.Module
import dagger.Provides

@Module
class DBStatisticsSourceImpl {

    @Provides
    fun provide(): DBStatisticsSource = DBStatisticsSourceProvider()
}
