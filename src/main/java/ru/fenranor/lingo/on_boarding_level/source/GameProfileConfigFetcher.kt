/*
 * Reads the "level_to_main_screen" remote config string and parses it into ConfigDTO; the Unit
 * argument is ignored.
 */
package ru.fenranor.lingo.on_boarding_level.source

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import ru.fenranor.lingo.on_boarding_level.model.ConfigDTO
import rx.Observable

/**
 * [Фетчит] конфиг с сервиса
 */
internal class GameProfileConfigFetcher(
        private val gson: Gson,
        private val config: FirebaseRemoteConfig
) : (Unit) -> Observable<ConfigDTO> {
    override fun invoke(p1: Unit): Observable<ConfigDTO> {
        // fromCallable defers the read until subscription and turns a parse exception into
        // onError.
        return Observable.fromCallable {
            gson.fromJson(config.getString("level_to_main_screen"),
                    ConfigDTO::class.java)
        }
    }
}
