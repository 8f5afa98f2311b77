/*
 * Provides an ActionsSource holding nine ActionDTOs, ids 0 to 8, in a list private to each
 * provided object. resetItems and selectItem, run on subscription, select only the tile with the
 * matching id; items emits copies taken at subscription.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game_profile.model.ActionDTO

import rx.Observable

@Module
class ActionsSourceImpl {

    /**
     * Action ids in strip order: 0 rating, 1 tournament, 2 play, 3 lessons, 4 certificate,
     * 5 radio, 6 video, 7 profile, 8 invite.
     */
    @Provides
    fun provide(): ActionsSource = object : ActionsSource {
        // Example: selectItem(3) leaves only id 3 selected, while an id outside 0..8, such as 9,
        // leaves none selected.
        private val actions = (0..8).map { ActionDTO(it) }

        override fun resetItems(selectedId: Int): Observable<Unit> = Observable.fromCallable {
            actions.forEach { it.selected = it.id == selectedId }
        }

        override val items: Observable<List<ActionDTO>>
            get() = Observable.fromCallable { actions.map { ActionDTO(it.id, it.selected) } }

        override fun selectItem(id: Int): Observable<Unit> = Observable.fromCallable {
            actions.forEach { it.selected = it.id == id }
        }
    }
}
