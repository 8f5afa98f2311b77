/*
 * Builds the action list and lesson statistics for the game profile screen, and records which
 * action the user has chosen. Everything is exposed as RxJava Observables chained with concatMap,
 * so each step starts only after the previous one emits. The stored selection id decides the extra
 * payload. Id 3 carries lesson statistics from getLessonStats, and other ids carry the game user.
 * selectAction writes the id back to preferences, and getActions reads that stored value the next
 * time it runs.
 */
package ru.fenranor.lingo.game_profile.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.model.ActionSelectDTO
import ru.fenranor.lingo.game_profile.model.ActionsDTO
import ru.fenranor.lingo.game_profile.source.ActionsSource
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSource
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable

@ViewScope
class GameProfileActionsUseCase @Inject constructor(
    private val getDBUserUseCase: GetDBUserUseCase,
    internal val gameUserSource: GameUserSource,
    internal val actionsSource: ActionsSource,
    private val dbMarkedSlideCountSource: DBMarkedSlideCountSource,
    private val preferencesActionSelectSource: PreferencesActionSelectSource,
    private val lessonCategoriesContentSource: LessonCategoriesContentSource
) {
    /**
     * Reads the saved selection, has actionsSource reset its items around that id, then emits one
     * ActionsDTO combining the items with either the user or the lesson stats.
     */
    fun getActions(): Observable<ActionsDTO> {
        return preferencesActionSelectSource.getSelectedItem().concatMap { selectedId ->
            actionsSource.resetItems(selectedId)
                .concatMap {
                    // Only id 3 swaps the user for lesson statistics, which is why the DTO fills
                    // data instead of user in that branch.
                    if (selectedId != 3) {
                        // zip pairs emissions by position, so it emits no more often than the less
                        // frequent of its two sources.
                        Observable.zip(
                            actionsSource.items,
                            gameUserSource.user
                        ) { items, user ->
                            ActionsDTO(
                                selected = selectedId,
                                items = items,
                                user = user
                            )
                        }
                    } else {
                        Observable.zip(
                            actionsSource.items,
                            getLessonStats()
                        ) { items, stats ->
                            ActionsDTO(
                                selected = selectedId,
                                items = items,
                                data = stats
                            )
                        }
                    }
                }
        }
    }

    /**
     * Zips the category content with the database user, then queries three marked-slide counts for
     * that user's dictionary. The Triple order is type 1, type 2, type 0, so counts of 4, 1 and 9
     * for types 0, 1 and 2 give Triple(1, 9, 4).
     */
    fun getLessonStats(): Observable<Triple<Int, Int, Int>> {
        return Observable.zip(
            lessonCategoriesContentSource.content,
            getDBUserUseCase.getUser(),
        ) { a, b -> Pair(a, b) }.concatMap { pair ->
            Observable.zip(
                dbMarkedSlideCountSource.getSlideCount(
                    pair.first,
                    pair.second._dictionary,
                    type = 1,
                    idUser = pair.second.id
                ),
                dbMarkedSlideCountSource.getSlideCount(
                    pair.first,
                    pair.second._dictionary,
                    type = 2,
                    idUser = pair.second.id
                ),
                dbMarkedSlideCountSource.getSlideCount(
                    pair.first,
                    pair.second._dictionary,
                    type = 0,
                    idUser = pair.second.id
                ),
                { a, b, c ->
                    Triple(a.toInt(), b.toInt(), c.toInt())
                }
            )
        }
    }

    /**
     * Only ids 2 and 3 change state. For those, the item is selected in actionsSource first, then
     * the id is saved to preferences, and only then is the payload loaded.
     */
    fun selectAction(id: Int): Observable<ActionSelectDTO> {
        return when (id) {
            2 -> {
                actionsSource.selectItem(id)
                    .concatMap {
                        preferencesActionSelectSource.updateSelectedItem(id)
                    }
                    .concatMap {
                        gameUserSource.user
                    }.map {
                        ActionSelectDTO(
                            id = id,
                            user = it
                        )
                    }
            }
            3 -> {
                actionsSource.selectItem(id)
                    .concatMap {
                        preferencesActionSelectSource.updateSelectedItem(id)
                    }
                    .concatMap {
                        getLessonStats()
                    }.map {
                        ActionSelectDTO(
                            id = id,
                            data = it
                        )
                    }
            }
            else -> {
                // Any other id echoes back a DTO holding only the id, without touching
                // actionsSource or preferences.
                Observable.just(
                    ActionSelectDTO(
                        id = id
                    )
                )
            }
        }
    }
}
