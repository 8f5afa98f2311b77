/*
 * Contract for clearing cached images, reporting completion as an Observable of Unit.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface ClearImageCacheSource {
    fun clearImageCache(): Observable<Unit>
}
