package app.ads

import disposables.DisposableBag
import io.reactivex.subjects.c_2
import pl.draribex.mobile.domain.DevLogger
import repository.ProgrammeAdditionalDataRepository

/**
 * Each instance owns its own subject, disposable bag and cached timestamp; none are shared.
 */
class ProgrammeAdsCoordinator(
    private val programmeAdditionalDataRepository: ProgrammeAdditionalDataRepository,
    private val devLogger: DevLogger
) {

    private val subject = c_2.D0<Any>()
    private val disposables = DisposableBag()
    private var cachedTimestamp = -1L

    companion object
}
