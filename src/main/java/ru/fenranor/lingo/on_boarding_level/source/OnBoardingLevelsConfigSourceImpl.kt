/*
 * Supplies a level's starting lobby item by fetching the game-profile config and mapping it with a
 * selector for that level.
 */
package ru.fenranor.lingo.on_boarding_level.source

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import rx.Observable

@Module
class OnBoardingLevelsConfigSourceImpl {

    /**
     * Reads remote config level_to_main_screen and picks the level's entry.
     */
    @Provides
    fun provide(firebaseRemoteConfig: FirebaseRemoteConfig, gson: Gson): OnBoardingLevelsConfigSource = object : OnBoardingLevelsConfigSource {
        // Each call builds a new fetcher and a new selector, so this source caches nothing between
        // calls.
        override fun getGameProfileItem(levelId: String): Observable<String> =
                GameProfileConfigFetcher(gson, firebaseRemoteConfig).invoke(Unit).map(LevelTitleSelector(levelId))
    }
}
