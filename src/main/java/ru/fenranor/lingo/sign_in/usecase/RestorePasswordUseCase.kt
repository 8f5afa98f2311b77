package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.RestorePasswordSource
import rx.Observable

/**
 * The mapper receives the raw reply, which the source type allows to be null. Errors from the
 * source pass through unmapped.
 */
@ViewScope
class RestorePasswordUseCase @Inject constructor(private val restorePasswordSource: RestorePasswordSource) {

    /**
     * Asks the server to mail a new password; the reply's status and text become the result.
     */
    fun restorePassword(email: String): Observable<SignInResultDTO> =
            restorePasswordSource.restorePassword(email).map { RestorePasswordResponseMapper(it) }
}
