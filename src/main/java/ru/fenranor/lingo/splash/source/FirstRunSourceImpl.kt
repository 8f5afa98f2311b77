package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

@Module
class FirstRunSourceImpl {

    /**
     * A fresh install counts as a first run until the splash chain clears the flag.
     */
    @Provides
    fun provideFirstRunSource(preferencesClient: PreferencesClient): FirstRunSource = object : FirstRunSource {
        override fun isFirstRun(): Observable<Boolean> = preferencesClient.get(FIRST_RUN_KEY, true)
        override fun setFirstRun(value: Boolean): Observable<Unit> = preferencesClient.put(FIRST_RUN_KEY, value)
    }

    companion object {
        /**
         * Renaming this key makes every existing install read the default true and go through
         * first-run steps again.
         */
        const val FIRST_RUN_KEY = "PREF_FIRST_RUN"
    }
}
