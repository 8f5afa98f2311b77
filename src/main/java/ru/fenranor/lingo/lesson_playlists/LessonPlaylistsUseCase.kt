/*
 * Builds the data for the playlists screen. The category name is looked up for the current UI
 * language id. Playlists are loaded for the database user, and a non-empty list is wrapped with
 * the UI language id. A null or empty list instead resets the stored update time to -1 and yields
 * a default PlaylistsDTO.
 */
package ru.fenranor.lingo.lesson_playlists

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource
import ru.fenranor.lingo.lesson_playlists.model.PlaylistsDTO
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSource
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable

@ViewScope
class LessonPlaylistsUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        private val categoryNameSource: CategoryNameSource,
        private val playlistsSource: PlaylistsSource,
        private val preferencesUpdateTimeSource: PreferencesUpdateTimeSource
) {

    /**
     * One name lookup runs per emitted language id; concatMap keeps the results in emission order.
     */
    fun getCategoryName(category: Int, content: LearnContent): Observable<String> {
        return preferencesUILanguageSource.getLanguageId().concatMap { langId ->
            categoryNameSource.getName(langId, category, content)
        }
    }

    /**
     * Each user emission is mapped to its playlists, and each playlist result is handled in turn.
     */
    fun getPlayLists(category: Int, content: LearnContent): Observable<PlaylistsDTO> {
        return getDBUserUseCase.getUser().concatMap { users ->
            playlistsSource.getPlaylists(users, category, content)
        }.concatMap { list ->
            if (list != null && list.isNotEmpty()) {
                // A null list is sent to the else branch together with an empty one.
                preferencesUILanguageSource.getLanguageId().map { langId ->
                    PlaylistsDTO(list, langId)
                }
            } else {
                // No playlists: reset the stored update time and emit an empty result
                preferencesUpdateTimeSource.setUpdateTime(-1).map {
                    // The value emitted by setUpdateTime is discarded; each emission becomes one
                    // default PlaylistsDTO.
                    PlaylistsDTO()
                }
            }
        }
    }
}
