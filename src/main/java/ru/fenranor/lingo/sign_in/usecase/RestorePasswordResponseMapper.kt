/*
 * Turns a nullable login response into a sign-in result, where server status 1 becomes result
 * status 1 and every other case becomes status 2.
 */
package ru.fenranor.lingo.sign_in.usecase

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.sign_in.model.SignInResultDTO

internal object RestorePasswordResponseMapper : Function1<LoginUserResponse?, SignInResultDTO> {
    // Server status 1 is a success, 0 is an error reported by the server
    override fun invoke(response: LoginUserResponse?) : SignInResultDTO {
        // A null response, a null inner response or any status other than 0 and 1 falls to else.
        when (response?.response?.status) {
            1 -> return SignInResultDTO(status = 1, message = response?.response?.message)
            0 -> return SignInResultDTO(status = 2, message = response?.response?.error)
            else -> return SignInResultDTO(status = 2, message = "response is null!")
        }
    }
}
