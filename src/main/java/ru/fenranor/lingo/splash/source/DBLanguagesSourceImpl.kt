/*
 * Dagger module binding DBLanguagesSource to a new DefaultDBLanguagesSource instance.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides

@Module
class DBLanguagesSourceImpl {

    @Provides
    fun provideDBLanguagesSource(): DBLanguagesSource = DefaultDBLanguagesSource()
}
