/*
 * Supplies the keyboard's grid adapter and a Handler bound to the main Looper. ViewScope makes
 * each once per component, so everything injected from that component shares them.
 */
package ru.fenranor.lingo.keyboard.injection

import android.os.Handler
import android.os.Looper

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter

@Module
class KeyboardModule {

    @ViewScope
    @Provides
    fun provideAdapter(): KeyboardAdapter = KeyboardAdapter()

    /** Runs the help countdown on the main thread. */
    @ViewScope
    @Provides
    fun provideHandler(): Handler = Handler(Looper.getMainLooper())
}
