/*
 * Loads lesson categories and the current learning content from LessonCategoriesUseCase on the io
 * scheduler and delivers them on the main thread to an attached View. Each kind of request keeps
 * its own Subscription field as a guard, so a new call is ignored while the previous one of that
 * kind is still subscribed. Category results reach the view as a list followed by a
 * content-refresh signal, while showPlaylists resolves the content before the view opens
 * playlists.
 */
package ru.fenranor.lingo.lesson_categories

import javax.inject.Inject

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.model.LearnContent

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonCategoriesPresenter @Inject constructor(
        private val lessonCategoriesUseCase: LessonCategoriesUseCase
) : PresenterImpl<LessonCategoriesPresenter.View>() {

    /**
     * Shared by both getCategories overloads, so a running load for WORDS also blocks a call for
     * PHRASES until it ends.
     */
    private var getCategoriesSub: Subscription? = null
    private var getContentSub: Subscription? = null

    companion object {
        /**
         * Returned from each observer's getRequestCode to tell the two kinds of request apart.
         */
        const val GET_CATEGORIES_REQUEST_CODE = 1
        const val GET_CONTENT_REQUEST_CODE = 2
    }

    fun getCategories() {
        // Example: onViewCreated starts a CARDS load, onResume calls here before it finishes, and
        // this returns without a second request.
        if (getCategoriesSub != null && !getCategoriesSub!!.isUnsubscribed) {
            return
        }
        view?.onGetCategoriesRequested()
        getCategoriesSub = lessonCategoriesUseCase
                .getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<GroupInfo>>(CrashlyticsBehavior<View>(view)) {
                    override fun onNext(items: List<GroupInfo>) {
                        view?.onGetCategoriesSuccess(items)
                        // Sent after every delivered list, which the fragment turns into a stats
                        // refresh on its listener.
                        view?.onContentRefreshSuccess()
                    }

                    override fun getRequestCode(): Int {
                        return GET_CATEGORIES_REQUEST_CODE
                    }
                })
        // Also added to the presenter's shared subscription, beside the field used for the guard.
        subscription.add(getCategoriesSub)
    }

    fun getCategories(content: LearnContent) {
        if (getCategoriesSub != null && !getCategoriesSub!!.isUnsubscribed) {
            return
        }
        view?.onGetCategoriesRequested()
        getCategoriesSub = lessonCategoriesUseCase
                .getCategories(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<GroupInfo>>(CrashlyticsBehavior<View>(view)) {
                    override fun onNext(items: List<GroupInfo>) {
                        view?.onGetCategoriesSuccess(items)
                        view?.onContentRefreshSuccess()
                    }

                    override fun getRequestCode(): Int {
                        return GET_CATEGORIES_REQUEST_CODE
                    }
                })
        subscription.add(getCategoriesSub)
    }

    /**
     * categoryId is captured by the observer and paired with the content the use case emits.
     */
    fun showPlaylists(categoryId: Int) {
        if (getContentSub != null && !getContentSub!!.isUnsubscribed) {
            return
        }
        // Reuses the categories-requested callback as the start signal for this request too.
        view?.onGetCategoriesRequested()
        getContentSub = lessonCategoriesUseCase
                .getContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<LearnContent>(CrashlyticsBehavior<View>(view)) {
                    override fun onNext(content: LearnContent) {
                        view?.onShowPlaylistsSuccess(categoryId, content)
                    }

                    override fun getRequestCode(): Int {
                        return GET_CONTENT_REQUEST_CODE
                    }
                })
        subscription.add(getContentSub)
    }

    interface View : MvpView {
        fun onGetCategoriesRequested()
        fun onGetCategoriesSuccess(items: List<GroupInfo>)
        fun onShowPlaylistsSuccess(categoryId: Int, content: LearnContent)
        fun onContentRefreshSuccess()
    }
}
