/*
 * Queues score submissions as saved MemorizeScore.Request records, lists them and deletes them,
 * each inside a fromCallable with no scheduler set.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.game_memorize.model.MemorizeScore
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

class MemorizeScoreProvider : MemorizeScoreSource {

    /**
     * The stored time is taken from Helper.timestamp() when the callable runs, and learnContent is
     * stored by its i value.
     */
    override fun addRequest(userId: Long, dictId: Int, gameToken: String, wrongs: Int, score: Int, timestamp: Int, learnContent: LearnContent)
        = Observable.fromCallable<Unit> { MemorizeScore.Request(userId, dictId, gameToken, MemorizeScore(userId, wrongs, score, Helper.timestamp(), learnContent.i)).save() }

    override fun getRequests() = Observable.fromCallable { MemorizeScore.Request.restoreAll() }

    override fun removeRequest(request: MemorizeScore.Request) = Observable.fromCallable<Unit> { request.remove() }

}
