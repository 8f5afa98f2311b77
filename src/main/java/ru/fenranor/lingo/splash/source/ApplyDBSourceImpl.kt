/*
 * Dagger module that supplies a new DefaultApplyDBSource wherever ApplyDBSource is injected.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides

@Module
class ApplyDBSourceImpl {

    @Provides
    fun provideApplyDBSource(): ApplyDBSource = DefaultApplyDBSource()
}
