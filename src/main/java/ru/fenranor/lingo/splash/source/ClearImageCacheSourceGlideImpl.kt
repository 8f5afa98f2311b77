package ru.fenranor.lingo.splash.source

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@Module
class ClearImageCacheSourceGlideImpl {

    /**
     * Glide clears its memory cache only on the main thread, so the clearing is subscribed there.
     */
    @Provides
    fun provide(application: Application, context: Context): ClearImageCacheSource = object : ClearImageCacheSource {
        // ClearImageCacheFunction is built inside concatMap, so nothing runs until subscription;
        // map { } turns each result into Unit.
        override fun clearImageCache(): Observable<Unit> =
                Observable.just(Unit).concatMap { ClearImageCacheFunction(application)(it) }.map { }
                        .subscribeOn(AndroidSchedulers.mainThread())
    }
}
