package ru.fenranor.lingo.certificate.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.certificate.model.SendToMailDTO
import ru.fenranor.lingo.model.LearnContent

@Module
class CertificateSendSourceImpl {

    /**
     * The REST singleton's get_certificate call, with update version 1 and the words content type.
     */
    @Provides
    fun provide(): CertificateSendSource = object : CertificateSendSource {
        // REST.getInstance() is read on each call, not at provide time. The arguments are
        // positional and must follow getCertificate's parameter order.
        override fun sendToMail(dto: SendToMailDTO) = REST.getInstance().certificate.getCertificate(
            dto.name, dto.email, dto.phone, dto.userId, dto.langId, dto.dictId, 1, LearnContent.WORDS.i)
    }
}
