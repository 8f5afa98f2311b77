/*
 * Provides LanguageTitlesSource backed by the REST singleton's languages service.
 */
package ru.fenranor.lingo.select_language.source

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.app.api.models.Languages
import rx.Observable

@Module
class LanguageTitlesSourceImpl {

    @Provides
    fun provide(context: Context): LanguageTitlesSource = object : LanguageTitlesSource {
        // A getter, not a stored value, so each read calls getLanguages() and builds a new
        // Observable.
        override val titlesFromServer: Observable<List<Languages>>
            get() = REST.getInstance().languages.getLanguages()
    }
}
