package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

/**
 * The scenarios a memorize game shows each card in, starting with the flashcard.
 */
interface MemorizeScenariosSequenceSource {
    /**
     * Each subscription yields one array, built from the given content.
     */
    fun getSequence(content: LearnContent): Observable<Array<Scenarios>>
}
