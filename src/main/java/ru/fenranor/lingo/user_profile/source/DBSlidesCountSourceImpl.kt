/*
 * Dagger module that binds DBSlidesCountSource to a DBSlidesCountSourceProvider built over the
 * app's DBClient.
 */
package ru.fenranor.lingo.user_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.greendao.DBClient

@Module
class DBSlidesCountSourceImpl {

    @Provides
    fun provide(dbClient: DBClient): DBSlidesCountSource = DBSlidesCountSourceProvider(dbClient)
}
