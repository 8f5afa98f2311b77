package ru.fenranor.lingo.certificate.source

import ru.fenranor.lingo.app.api.models.Response
import ru.fenranor.lingo.certificate.model.SendToMailDTO

import rx.Observable

/**
 * Sends the certificate request; the reply's status is 1 on success.
 */
interface CertificateSendSource {
    /**
     * Emits the server's Response for one request.
     */
    fun sendToMail(dto: SendToMailDTO): Observable<Response>
}
