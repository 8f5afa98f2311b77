/*
 * Decides whether the rate-app dialog should be shown and emits true when it should. The poll must
 * still be needed, at least 15 games must be played, and the stored shown time must allow it.
 * Answering true also writes to those same sources.
 */
package ru.fenranor.lingo.game_profile.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSource
import ru.fenranor.lingo.select_language.source.GameUserSource

import rx.Observable

@ViewScope
class ShowRateAppUseCase @Inject constructor(private val rateAppPollShownTimeSource: RateAppPollShownTimeSource,
                                             private val rateAppPollNeededSource: RateAppPollNeededSource,
                                             private val gameUserSource: GameUserSource) {

    /**
     * Each gate is chained with concatMap, so later sources are read only after the earlier check
     * passes.
     */
    fun showRateAppDialog() : Observable<Boolean> {
        return rateAppPollNeededSource.isNeeded().concatMap {
            if (!it) {
                return@concatMap Observable.just(false)
            } else {
                // Games played is wins plus losses, and a missing user counts as 0; for example, 9
                // wins and 5 losses gives 14, which is below the limit.
                gameUserSource.user
                        .map { u -> (u?.wins ?: 0) + (u?.loose ?: 0) }
                        .concatMap {
                            if (it<15) {
                                Observable.just(false)
                            } else {
                                // A shown time of 0 means the dialog has never been shown; any
                                // other value is the millis of its first showing.
                                rateAppPollShownTimeSource.shownTime.concatMap {
                                    //если диалог уже показывался за пределом времени, пробуем показать
                                    if ((it == null || it != 0L) && it + RATE_APP_DIALOG_DELAY < System.currentTimeMillis()) {
                                        // A second showing is allowed once the delay has passed
                                        // since the stamp, for example 6 days later; it turns the
                                        // poll off for good.
                                        rateAppPollNeededSource.setNeeded(false).map { true }
                                    } else {
                                        if (it == null || it != 0L) {
                                            // The dialog was shown within the last 5 days, so it
                                            // is not shown again yet.
                                            Observable.just(false)
                                        } else {
                                            // On the first showing, the current time is stored so
                                            // the 5-day delay starts from now.
                                            rateAppPollShownTimeSource.setShownTime(System.currentTimeMillis()).map { true }
                                        }
                                    }
                                }
                            }
                        }
            }
        }
    }

    companion object {
        /**
         * 432,000,000 ms.
         */
        const val RATE_APP_DIALOG_DELAY = 5 * 24 * 60 * 60 * 1000L //5дней
    }
}
