/*
 * Binds DBUserSource for injection as a DBClientUserSource built over the graph's DBClient.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.greendao.DBClient

@Module
class DBUserSourceImpl {

    @Provides
    fun provideDBUserSource(client: DBClient): DBUserSource = DBClientUserSource(client)
}
