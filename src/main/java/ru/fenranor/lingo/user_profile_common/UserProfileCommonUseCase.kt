package ru.fenranor.lingo.user_profile_common

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.select_language.source.GameUserSource

import rx.Observable

/**
 * ViewScope gives one per component; user asks gameUserSource again on every read, so each access
 * may return a new Observable.
 */
@ViewScope
class UserProfileCommonUseCase @Inject constructor(private val gameUserSource: GameUserSource) {

    /**
     * The current game user; null while the game server has not logged anybody in.
     */
    val user: Observable<User>
        get() = gameUserSource.getUser()
}
