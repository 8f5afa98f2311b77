package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.model.Hardcode
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

@Module
class MemorizeScenariosSequenceSourceImpl {

    /**
     * The brainstorm sequence: cards lack the two scenarios that need a word's translation.
     */
    @Provides
    fun provide(): MemorizeScenariosSequenceSource = object : MemorizeScenariosSequenceSource {
        // fromCallable defers the Hardcode lookup until subscription. It runs on whatever
        // scheduler the caller subscribes on, and an exception arrives as onError rather than
        // being thrown from getSequence.
        override fun getSequence(content: LearnContent): Observable<Array<Scenarios>> =
            Observable.fromCallable { Hardcode.getBrainstormScenariosSequence(content) }
    }
}
