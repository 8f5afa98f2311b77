/*
 * Provides a MutateSyncSource whose mutate raises any negative mark to 0. It maps each scenario
 * through Sync.getScenarioToIos and emits the changed syncs as one list.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.api.server.Sync
import rx.Observable

class MutateSyncSourceImpl {
    fun provide(): MutateSyncSource = object : MutateSyncSource {
        override fun mutate(syncs: List<Sync>): Observable<List<Sync>> =
            Observable.from(syncs)
                .doOnNext {
                    if (it.mark < 0) it.mark = 0
                    it.scenario = Sync.getScenarioToIos(it.content, it.scenario)
                }
                .toList()
    }
}
