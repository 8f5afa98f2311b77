/*
 * Dagger module whose provide builds a new AvailableUsersSource that passes each getUsers call
 * straight to the game REST client's available request.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.User

import rx.Observable

@Module
class AvailableUsersSourceImpl {

    @Provides
    fun provide(): AvailableUsersSource = object : AvailableUsersSource {
        override fun getUsers(): Observable<Result<List<User>>> = GAME_REST.getInstance().available()
    }
}
