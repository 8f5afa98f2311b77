/*
 * Provides a speech audio file for a slide, phrase or word, reusing a copy in the system temp
 * directory when one exists and downloading it otherwise. getFile zips the deferred file name with
 * the temp directory and checks for the file. Only on a miss does it build the request URL and
 * pass URL, directory and name to the REST download call. The file name and the URL branch on the
 * same content kind, so PHRASES, CARDS and all other kinds stay apart on disk and on the server.
 */
package ru.fenranor.lingo.common.source.tts

import java.io.File

import org.apache.commons.io.FileUtils

import ru.fenranor.lingo.app.Controller
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.common.clients.ServerAddress
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

internal class ProvidedTTSRepository : TTSRepository {

    override fun getFile(slideId: Long, langCode: String, content: LearnContent): Observable<File> {
        val fileName = getFileName(slideId, langCode, content)
        val dir = getTempDir()

        return Observable.zip(fileName, dir) { x, y -> x to y}
                .flatMap { pair ->
                    val file = File(pair.second, pair.first)
                    // A cached file is returned without any age check; only the name suffix from
                    // getSuffix separates older content from newer.
                    if (file.exists()) {
                        Observable.just(file)
                    } else {
                        getUrl(slideId, langCode, content)
                                .flatMap { url ->
                                    REST.getInstance().update.downloadFile(url, pair.second, pair.first)
                                }
                    }
                }

    }

    /**
     * Example: langCode "en", CARDS, slideId 42 and a newer update time give "en_c_42_f1_.tts"; an
     * older update time gives "en_c_42.tts".
     */
    private fun getFileName(slideId: Long, langCode: String, content: LearnContent): Observable<String> {
        return Observable.fromCallable {
            val sb = StringBuilder()
            sb.append(langCode)
            when(content) {
                LearnContent.PHRASES -> sb.append("_p_")
                LearnContent.CARDS -> sb.append("_c_")
                else -> sb.append("_w_")
            }
            sb.append(slideId)
                    .append(getSuffix())
                    .append(".tts")
                    .toString()

        }
    }

    // content updated after this time is cached under a separate file name
    private fun getSuffix(): String {
        // The setting is read on each subscription, so a changed update time switches to the new
        // names and leaves files under the old names untouched.
        return if (Controller.getInstance().settings.lastUpdateTime >= 1523836800L) {
            "_f1_"
        } else {
            ""
        }
    }

    private fun getTempDir(): Observable<File> {
        return Observable.fromCallable {
            File(FileUtils.getTempDirectoryPath())
        }
    }

    private fun getUrl(slideId: Long, langCode: String, content: LearnContent): Observable<String> {
        return Observable.fromCallable {
            // Spaces, such as any in langCode, are escaped only after ServerAddress.of has
            // processed the address.
            ServerAddress.of(when(content) {
                LearnContent.PHRASES -> {
                    "https://api.tts-service.example/Lingo/voice/?phrase_id=" + slideId + "&lang=" + langCode + "&full=1"
                }
                LearnContent.CARDS -> {
                    "https://api.tts-service.example/Lingo/voice/?slide_id=" + slideId + "&lang=" + langCode + "&full=1"
                }
                else -> {
                    "https://api.tts-service.example/Lingo/voice/?word_id=" + slideId + "&lang=" + langCode + "&full=1"
                }
            }).replace(" ", "%20")
        }
    }
}
