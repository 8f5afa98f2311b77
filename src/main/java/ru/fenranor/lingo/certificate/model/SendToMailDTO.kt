/*
 * Mutable contact details (name, email, phone) with user, dictionary and language ids that stay -1
 * unless set separately.
 */
package ru.fenranor.lingo.certificate.model

class SendToMailDTO {
    var name = ""
    var email = ""
    var phone = ""
    var userId = -1
    var dictId = -1
    var langId = -1

    constructor()

    constructor(name: String, email: String, phone: String) {
        this.name = name
        this.email = email
        this.phone = phone
    }
}
