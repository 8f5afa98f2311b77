/*
 * Plain value holder: an action code, hours, minutes, a nullable language code and a dictionary
 * code.
 */
package ru.fenranor.lingo.splash.model

class SplashChainDTO(
    val action: Int,
    val hours: Int,
    val minutes: Int,
    val langCode: String? = "",
    val dictCode: String = "",
) {
    companion object {
        const val NOT_FIRST_RUN_SHOW_ON_BOARDING = 2
        const val FIRST_RUN_SHOW_ONBOARDING = 1
        const val NOT_FIRST_RUN_SHOW_GAME_PROFILE_ACTIVITY = 3
    }
}
