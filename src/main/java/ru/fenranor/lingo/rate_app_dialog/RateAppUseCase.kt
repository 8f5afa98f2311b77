package ru.fenranor.lingo.rate_app_dialog

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource

import rx.Observable

/**
 * One instance per ViewScope component; it only writes, and reading is left to
 * RateAppPollNeededSource.isNeeded.
 */
@ViewScope
class RateAppUseCase @Inject constructor(private val rateAppPollNeededSource: RateAppPollNeededSource) {

    /**
     * The user rated the app: the prompt is never offered again.
     */
    fun setNotNeeded(): Observable<Unit> = rateAppPollNeededSource.setNeeded(false)
}
