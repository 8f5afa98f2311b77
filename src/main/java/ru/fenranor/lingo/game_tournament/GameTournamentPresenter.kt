/*
 * Loads the banner URIs through the use case on the io scheduler and passes them to the view on
 * the main thread. A second request is skipped while one is still active. Errors go through
 * RetrofitErrorBehavior wrapped around CrashlyticsBehavior and are tagged with
 * GET_BANNERS_REQUEST_CODE. The subscription is also added to the container inherited from
 * PresenterImpl.
 */
package ru.fenranor.lingo.game_tournament

import android.net.Uri

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameTournamentPresenter @Inject constructor(
    private val gameTournamentUseCase: GameTournamentUseCase
) : PresenterImpl<GameTournamentPresenter.View>() {

    companion object {
        const val GET_BANNERS_REQUEST_CODE = 1
    }

    interface View : NetworkMvpView {
        fun onGetBannersSuccess(uris: List<Uri>)
    }

    private var getBannersSub: Subscription? = null

    fun getBanners() {
        // A finished or cancelled subscription allows a new request.
        if(getBannersSub != null && getBannersSub?.isUnsubscribed == false) return
        getBannersSub = gameTournamentUseCase.getBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<List<Uri>>(
                    errorBehavior = RetrofitErrorBehavior(
                        CrashlyticsBehavior(view)
                    )
            ) {
                override fun getRequestCode(): Int {
                    // The view receives this code in its error callbacks.
                    return GET_BANNERS_REQUEST_CODE
                }

                override fun onNext(uris: List<Uri>) {
                    // If the view has been detached, view is null and the result is dropped.
                    view?.onGetBannersSuccess(uris)
                }
            })
        subscription.add(getBannersSub)
    }
}
