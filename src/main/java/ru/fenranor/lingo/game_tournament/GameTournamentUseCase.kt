/*
 * Builds the list of tournament banner image URIs for the current interface and dictionary
 * languages. The two preference streams are zipped into a pair of ids, and each pair goes to the
 * banner source. concatMap keeps those requests in order, and each returned list is flattened into
 * single banners. Every file string is parsed into a Uri, and toList emits the gathered list only
 * once the stream completes.
 */
package ru.fenranor.lingo.game_tournament

import android.net.Uri
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import rx.Observable

@ViewScope
class GameTournamentUseCase @Inject constructor(private val tournamentBannersSource: TournamentBannersSource,
                                                private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
                                                private val preferencesUILanguageSource: PreferencesUILanguageSource){
    fun getBanners(): Observable<List<Uri>> {
        return Observable
                .zip(
                        preferencesUILanguageSource.languageId,
                        preferencesDictionaryLanguageSource.dictionaryId) { languageId, dictionaryId ->
                    Pair(languageId, dictionaryId)
                }
                .concatMap {
                    tournamentBannersSource.getBanners(it.first, it.second)
                }
                .concatMap { Observable.from(it) }
                .map { Uri.parse(it.file) }
                .toList()
    }

}
