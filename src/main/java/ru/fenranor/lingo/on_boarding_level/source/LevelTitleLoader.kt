/*
 * Builds a LevelDTO for one level from local string resources. The entity's id picks a title, and
 * LevelDtoMapper pairs that title with the entity's id and selected flag. The result is a
 * single-item Observable. The string is read eagerly, when invoke is called, not at subscription.
 */
package ru.fenranor.lingo.on_boarding_level.source

import android.content.Context
import ru.fenranor.lingo.R
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO
import ru.fenranor.lingo.on_boarding_level.model.LevelEntity
import rx.Observable

/**
 * [Загружает] названия уровней из строковых ресурсов
 */
internal class LevelTitleLoader(private val context: Context) : (LevelEntity) -> Observable<LevelDTO> {
    override fun invoke(level: LevelEntity): Observable<LevelDTO> {

        // The when runs before just, so getString runs on the caller's thread.
        return Observable.just(
                when (level.id) {
                    "1" -> {
                        context.getString(R.string.novice)
                    }
                    "2" -> {
                        context.getString(R.string.beginner)
                    }
                    "3" -> {
                        context.getString(R.string.intermediate)
                    }
                    "4" -> {
                        context.getString(R.string.confident)
                    }
                    "5" -> {
                        context.getString(R.string.advanced)
                    }
                    "6" -> {
                        context.getString(R.string.expert)
                    }
                    "7" -> {
                        context.getString(R.string.linguist)
                    }
                    else -> {
                        // Ids outside "1" to "7", including an empty id, get the linguist title.
                        context.getString(R.string.linguist)
                    }
                }
        ).map(LevelDtoMapper(level))
    }
}
