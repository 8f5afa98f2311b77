package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.api.models.FullUpdate
import rx.Observable

/**
 * Fills the content tables from the JSON the app ships in its assets.
 */
interface InitDBSource {
    fun getJsonData(): Observable<FullUpdate>
    fun saveBaseTables(data: FullUpdate): Observable<Unit>
    fun clearBaseTables(): Observable<Unit>
    fun clearAdditionalTables(): Observable<Unit>
    fun initDB(): Observable<Unit>
    /**
     * LessonConfigLocalSourceImpl also updates these fast tables, keyed by content and by category
     * or playlist id.
     */
    fun makeFastPlaylists(): Observable<Unit>
    fun makeFastCategories(): Observable<Unit>
}
