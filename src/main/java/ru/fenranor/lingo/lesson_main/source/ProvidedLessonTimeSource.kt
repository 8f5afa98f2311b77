/*
 * Keeps a lesson start time in memory and exposes reads and writes as Observables; the value is 0
 * until a setStartTime Observable has been subscribed.
 */
package ru.fenranor.lingo.lesson_main.source

import rx.Observable

class ProvidedLessonTimeSource : LessonTimeSource {

    @Volatile
    private var startTime: Int = 0

    override fun getStartTime(): Observable<Int> {
        // defer reads startTime at subscription, not when this method is called.
        return Observable.defer {
            Observable.just(startTime)
        }
    }

    @Synchronized
    private fun setTime(time: Int) {
        startTime = time
    }

    override fun setStartTime(time: Int): Observable<Unit> {
        return Observable.fromCallable {
            setTime(time)
        }
    }

}
