/*
 * Dagger module that builds InitDBSourceImplProvided from the injected Context for each
 * InitDBSource request.
 */
package ru.fenranor.lingo.splash.source

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class InitDBSourceImpl {

    @Provides
    fun provideInitDBSource(context: Context): InitDBSource = InitDBSourceImplProvided(context)
}
