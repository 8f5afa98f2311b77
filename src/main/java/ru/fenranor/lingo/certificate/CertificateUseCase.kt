/*
 * Builds certificate data from stored test grades and sends a certificate request by mail.
 * getTestGrades turns each emitted grade list into the average grade and the count of A+ or A
 * grades. It then zips those with the dictionary id into a TestGradesDTO. sendToMail reads the UI
 * language, dictionary and user ids from preferences and writes them into the given DTO. It posts
 * that DTO and maps the response status to a boolean.
 */
package ru.fenranor.lingo.certificate

import javax.inject.Inject
import kotlin.math.max
import ru.fenranor.lingo.certificate.model.SendToMailDTO
import ru.fenranor.lingo.certificate.model.TestGradesDTO
import ru.fenranor.lingo.certificate.source.CertificateSendSource
import ru.fenranor.lingo.certificate.source.TestGradesSource
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import rx.Observable

@ViewScope
class CertificateUseCase @Inject constructor(
    private val testGradesSource: TestGradesSource,
    private val certificateSendSource: CertificateSendSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val preferencesUILanguageSource: PreferencesUILanguageSource,
    private val preferencesUserSource: PreferencesUserSource
) {
    fun getTestGrades(): Observable<TestGradesDTO> {
        // concatMap handles grade lists one after another, so the DTOs come out in the same order
        // as the lists.
        return testGradesSource.getGrades().concatMap { grades ->
            // average grade over all tests
            val avg = Observable.from(grades).reduce(0) { u, g: Grades ->
                u + g.grade
            }.map {
                // Integer division truncates toward zero, e.g. grades 3 and 4 average to 7 / 2 =
                // 3; max only lifts a negative mean to 0. An empty grade list averages to 0.
                GradesEnum.fromInt(max(it / max(grades.size, 1), 0))
            }
            // number of tests passed with A+ or A
            val countsAP = Observable.from(grades).map {
                GradesEnum.fromInt(it.grade)
            }.filter {
                it == GradesEnum.A_PLUS || it == GradesEnum.A
            }.toList().map {
                it.size
            }
            val dictId = preferencesDictionaryLanguageSource.getDictionaryId()
            // zip pairs the first value of each source; reduce with a seed and toList each emit
            // once on completion, so every grade list gives at most one DTO.
            Observable.zip(avg, countsAP, dictId) { a, b, c ->
                TestGradesDTO(b, a, c)
            }
        }
    }

    fun sendToMail(dto: SendToMailDTO): Observable<Boolean> {
        val langId = preferencesUILanguageSource.getLanguageId()
        val dictId = preferencesDictionaryLanguageSource.getDictionaryId()
        val userId = preferencesUserSource.getUserId()
        return Observable.zip(langId, dictId, userId) { l, d, u ->
            dto.apply {
                this.langId = l
                this.dictId = d
                this.userId = u
            }
        }.concatMap {
            certificateSendSource.sendToMail(it)
        }.map {
            // Only status 1 maps to true; any other status gives false.
            it.status == 1
        }
    }
}
