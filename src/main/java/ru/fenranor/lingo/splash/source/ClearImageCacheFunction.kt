/*
 * Clears Glide's in-memory image cache inside Observable.fromCallable, so nothing runs until
 * subscription, which then emits one Unit.
 */
package ru.fenranor.lingo.splash.source

import android.content.Context

import com.bumptech.glide.Glide

import rx.Observable

class ClearImageCacheFunction(private val context: Context) : (Unit) -> Observable<out Unit> {
    override fun invoke(p1: Unit): Observable<out Unit> = Observable.fromCallable {
        Glide.get(context).clearMemory()
    }
}
