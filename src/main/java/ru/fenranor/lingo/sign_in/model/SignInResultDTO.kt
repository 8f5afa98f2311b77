/*
 * Sign-in outcome passed along the use case chains: a status code, an optional error message and a
 * user name.
 */
package ru.fenranor.lingo.sign_in.model

class SignInResultDTO {

    companion object {
        const val STATUS_OK    = 1
        const val STATUS_ERROR = 2
    }

    val status: Int
    val message: String?
    var name = ""

    constructor() {
        status  = STATUS_OK
        message = null
    }

    constructor(status: Int, message: String?) {
        this.status  = status
        this.message = message
    }

    /**
     * Success that carries the user's name; the other constructors leave the name empty.
     */
    constructor(name: String) {
        this.status  = STATUS_OK
        this.message = null
        this.name    = name
    }
}
