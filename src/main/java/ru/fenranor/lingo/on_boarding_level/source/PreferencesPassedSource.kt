/*
 * Keeps the onboarding-done flag under one preferences key. It reads false until updatePassed
 * writes true, and nothing here resets it.
 */
package ru.fenranor.lingo.on_boarding_level.source

import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

internal class PreferencesPassedSource(private val client : PreferencesClient) : OnBoardingPassedSource {
    override fun getPassed(): Observable<Boolean> {
        return client.get("ONBOARDING_PASSED_KEY", false)
    }

    override fun updatePassed(): Observable<Unit> {
        return client.put("ONBOARDING_PASSED_KEY", true)
    }
}
