/*
 * Presenter that loads a category's name and its playlists on the io scheduler and delivers
 * results to the attached View on the Android main thread. Each load keeps its own Subscription so
 * that a repeated call is ignored while the previous one is still subscribed. Each load is also
 * added to the inherited subscription holder. The View is told a load was requested before it
 * starts, and the playlists result is routed to the success or empty callback.
 */
package ru.fenranor.lingo.lesson_playlists

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.lesson_playlists.model.PlaylistsDTO
import ru.fenranor.lingo.model.LearnContent
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonPlaylistsPresenter @Inject constructor(
        private val lessonPlaylistsUseCase: LessonPlaylistsUseCase
): PresenterImpl<LessonPlaylistsPresenter.View>() {

    /**
     * Held only to detect a load already in flight; a new load replaces it once the old one is
     * unsubscribed.
     */
    private var getCategoryNameSub: Subscription? = null
    private var getPlaylistsSub: Subscription? = null

    companion object {
        /**
         * Returned by each observer's getRequestCode, so the two loads carry different codes.
         */
        const val GET_CATEGORY_NAME_REQUEST_CODE = 1
        const val GET_PLAYLISTS_REQUEST_CODE = 2
    }

    interface View: MvpView {
        fun onGetCategoryNameRequested()
        fun onGetCategoryNameSuccess(name: String)
        fun onGetPlaylistsRequested()
        fun onGetPlaylistsSuccess(dto: PlaylistsDTO)
        fun onGetPlaylistsEmpty()
    }

    fun getCategoryName(category: Int, content: LearnContent) {
        // Duplicate calls during an active load return without notifying the view.
        if (getCategoryNameSub != null && !getCategoryNameSub!!.isUnsubscribed) {
            return
        }

        // The view is nullable, so requested/success callbacks are skipped when no view is
        // attached.
        view?.onGetCategoryNameRequested()

        getCategoryNameSub = lessonPlaylistsUseCase.getCategoryName(category, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ObserverImpl<String>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = GET_CATEGORY_NAME_REQUEST_CODE

                    override fun onNext(res: String) {
                        view?.onGetCategoryNameSuccess(res)
                    }
                })
        // The subscription is added to the shared holder as well as stored in the field used by
        // the guard above.
        subscription.add(getCategoryNameSub)
    }

    fun getPlaylists(category: Int, content: LearnContent) {
        if (getPlaylistsSub != null && !getPlaylistsSub!!.isUnsubscribed) {
            return
        }

        view?.onGetPlaylistsRequested()

        getPlaylistsSub = lessonPlaylistsUseCase.getPlayLists(category, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ObserverImpl<PlaylistsDTO>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = GET_PLAYLISTS_REQUEST_CODE

                    override fun onNext(dto: PlaylistsDTO) {
                        // A DTO whose dtos list is empty goes to onGetPlaylistsEmpty instead of
                        // onGetPlaylistsSuccess.
                        if (dto.dtos.isEmpty())
                            view?.onGetPlaylistsEmpty()
                        else view?.onGetPlaylistsSuccess(dto)
                    }
                })
        subscription.add(getPlaylistsSub)
    }
}
