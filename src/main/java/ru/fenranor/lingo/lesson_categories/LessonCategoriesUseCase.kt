/*
 * Builds the lesson category list for the current learning content and flags each category that
 * needs an update. The content stream is zipped with the database user, and the categories for
 * that pair are fetched. Each category is then checked in turn by comparing two playlist counts,
 * both read on the IO scheduler. Passing new content stores it in the content source first, then
 * runs the same pipeline.
 */
package ru.fenranor.lingo.lesson_categories

import javax.inject.Inject

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSource
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class LessonCategoriesUseCase @Inject constructor(
    private val getDBUserUseCase: GetDBUserUseCase,
    private val preferencesUILanguageSource: PreferencesUILanguageSource,
    private val dbLessonCategoriesGetSource: DBLessonCategoriesGetSource,
    private val lessonCategoriesContentSource: LessonCategoriesContentSource,
    private val categoryPlaylistCountSource: CategoryPlaylistCountSource
) {

    /**
     * Zip pairs the n-th content with the n-th user, so nothing starts until both have emitted.
     * concatMap keeps categories in their fetched order, and toList emits one list only when the
     * category stream completes.
     */
    fun getCategories(): Observable<List<GroupInfo>> {
        return lessonCategoriesContentSource
            .content
            .zipWith(getDBUserUseCase.getUser()) { content, user -> Pair(content, user) }
            .concatMap { (content, user) ->
                dbLessonCategoriesGetSource
                    .getCategories(user, content)
                    .concatMapIterable { groupInfos -> groupInfos }
                    .concatMap { groupInfo ->
                        // A category needs an update when the fast and the full playlist counts differ
                        Observable.zip(
                            preferencesUILanguageSource.languageId.concatMap {
                                categoryPlaylistCountSource.getFastPlaylistCount(it, groupInfo.id, content)
                            }.subscribeOn(Schedulers.io()),
                            categoryPlaylistCountSource.getPlaylistCount(groupInfo.id, content).subscribeOn(Schedulers.io())) { t1, t2 -> t1 != t2 }
                            .doOnNext {
                                // Mutates the same GroupInfo instance that is emitted. For
                                // example, a fast count of 3 and a full count of 5 give true.
                                groupInfo.needsUpdate = it
                            }
                            .map { groupInfo }
                    }
                    .toList()
            }
    }

    fun getCategories(content: LearnContent): Observable<List<GroupInfo>> {
        // concatMap starts getCategories only after setContent emits, so the categories are read
        // once the store call has produced a value.
        return lessonCategoriesContentSource.setContent(content).concatMap { getCategories() }
    }

    fun getContent(): Observable<LearnContent> {
        return lessonCategoriesContentSource.content
    }

}
