/*
 * Reads and sets the chosen level through the selected flags in OnboardingLevelsStorage. Both
 * calls run on the main thread and deliver their results on io.
 */
package ru.fenranor.lingo.on_boarding_level.source

import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class StorageSelectSource(private val storage : OnboardingLevelsStorage) : OnBoardingLevelsSelectSource {

    override fun getSelected(): Observable<String> {
        // The first selected id wins, and no selection or an empty list gives "".
        return Observable.fromCallable {
            for(entity in storage.levels){
                if(entity.selected){
                    return@fromCallable entity.id
                }
            }
            ""
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }

    override fun select(id: String): Observable<Unit> {
        return Observable.fromCallable {
            storage.levels.forEach {
                // Every other entry is cleared, so an unknown id leaves none selected.
                it.selected = it.id == id
            }
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }

}
