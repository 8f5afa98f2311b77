/*
 * Collects the answers given in one game and derives totals from them. Wrongs are summed over all
 * answers, while score and percent count only the answers with zero wrongs. Each call wraps its
 * work in fromCallable, runs it on the Android main thread and delivers the result on the io
 * scheduler.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game.game.model.Answer

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MemorizeAnswersProvider : MemorizeAnswersSource {

    private val answers = ArrayList<Answer>()

    override fun addAnswer(answer: Answer): Observable<Unit> = Observable.fromCallable<Unit> {
        answers.add(answer)
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun getWrongs(): Observable<Int> = Observable.fromCallable {
        var wrongs = 0
        answers.forEach { wrongs += it.wrongs }
        wrongs
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun getScore(): Observable<Int> = Observable.fromCallable {
        val correct = ArrayList<Answer>()
        answers.forEach { if (0 == it.wrongs) correct.add(it) }
        // Ten points per fully correct answer, so 4 such answers give 40.
        correct.size * 10
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun getPercents(questionsCount: Int): Observable<Int> = Observable.fromCallable {
        var percents = 0
        // A zero question count skips the division and yields 0.
        if (0 != questionsCount) {
            val correct = ArrayList<Answer>()
            answers.forEach { if (0 == it.wrongs) correct.add(it) }
            // Integer division truncates: 2 correct answers out of 3 questions give 66.
            percents = correct.size * 100 / questionsCount
        }
        percents
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

}
