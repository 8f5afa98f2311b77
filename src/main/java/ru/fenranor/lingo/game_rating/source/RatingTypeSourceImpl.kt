/*
 * Binds RatingTypeSource to a new LocalRatingTypeSource on each request, since the method is
 * unscoped.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

@Module
class RatingTypeSourceImpl {

    @Provides
    fun provide(): RatingTypeSource = LocalRatingTypeSource()
}
