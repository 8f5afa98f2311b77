/*
 * Dagger module that binds ControllerUserSource to a new DefaultControllerUserSource on each
 * injection.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides

@Module
class ControllerUserSourceImpl {

    @Provides
    fun provideControllerUserSource(): ControllerUserSource = DefaultControllerUserSource()
}
