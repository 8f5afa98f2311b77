/*
 * Holds one offline Game in memory and exposes its setup and field updates as Observables.
 * initGame replaces the game with a fresh offline one that holds the user and one empty slide,
 * word or phrase, depending on the content. The update methods write onto whichever game is
 * current, so they should follow initGame. Each callable runs on the Android main thread and emits
 * on the io scheduler.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.Phrase
import ru.fenranor.lingo.game.game.model.Slide
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game.game.model.Word
import ru.fenranor.lingo.model.LearnContent

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MemorizeLocalGameProvider : MemorizeLocalGameSource {

    /**
     * Volatile, so a replacement made by initGame is visible to readers on other threads.
     */
    @Volatile private var game = Game()

    /**
     * defer reads the field at subscription time, so subscribers get the game that is current
     * then.
     */
    override fun getGame() = Observable.defer { Observable.just(game) }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun initGame(user: User, content: LearnContent) = Observable.fromCallable<Unit> {
        game = Game()
        game.online = false
        game.users?.add(user)
        when (content) {
            LearnContent.CARDS  -> { game.slides = ArrayList(); game.slides.add(Slide()) }
            LearnContent.WORDS  -> { game.words = ArrayList(); game.words.add(Word()) }
            LearnContent.PHRASES-> { game.phrases = ArrayList(); game.phrases.add(Phrase()) }
            else -> {}
        }
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun updateCardModes(cardModes: String) = Observable.fromCallable { game.card_modes = cardModes }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun updateEndTime(timestamp: Int) = Observable.fromCallable { game.finish_at = timestamp }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun updateLooser(looser: String) = Observable.fromCallable { game.looser = looser }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun updatePercents(percents: Int) = Observable.fromCallable { game.w = percents; game.l = percents }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    /**
     * Sets the first user's match score and adds it to their running total, so two calls with 10
     * raise total_score by 20.
     */
    override fun updateScores(score: Int) = Observable.fromCallable { game.users[0].match_score = score; game.users[0].total_score += score }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun updateStartTime(timestamp: Int) = Observable.fromCallable { game.start_at = timestamp }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

}
