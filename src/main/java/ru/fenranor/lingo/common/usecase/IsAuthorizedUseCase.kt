package ru.fenranor.lingo.common.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

/**
 * Whether someone is signed in: the current user is not the guest (-1).
 */
@ViewScope
class IsAuthorizedUseCase @Inject constructor(private val getDBUserUseCase: GetDBUserUseCase) {
    /**
     * Emits one Boolean for each user the database source emits, never dropping the guest.
     */
    fun isAuthorized(): Observable<Boolean> = getDBUserUseCase.getUser().map { AuthorizedUserFilter(it) }
}
