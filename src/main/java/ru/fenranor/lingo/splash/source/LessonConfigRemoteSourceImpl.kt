/*
 * Dagger module that fulfils LessonConfigRemoteSource by passing the dictionary id and content
 * number straight to ConfigService.getConfig and returning its Observable unchanged.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.REST.ConfigService
import ru.fenranor.lingo.common.model.LessonConfigCategoryResponse
import rx.Observable

@Module
class LessonConfigRemoteSourceImpl {

    @Provides
    fun provide(configService: ConfigService): LessonConfigRemoteSource = object : LessonConfigRemoteSource {
        override fun getConfig(dictId: Int, content: Int): Observable<List<LessonConfigCategoryResponse>> =
                configService.getConfig(dictId, content)
    }
}
