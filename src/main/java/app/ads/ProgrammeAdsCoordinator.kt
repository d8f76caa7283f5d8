/*
 * Holds a programme data repository and logger next to a PublishSubject, a DisposableBag and a
 * cached timestamp starting at -1; no shown method reads them.
 */
package app.ads

import app.rx.DisposableBag
import io.reactivex.subjects.PublishSubject
import pl.draribex.mobile.domain.DevLogger
import repository.ProgrammeAdditionalDataRepository

class ProgrammeAdsCoordinator(
    private val programmeAdditionalDataRepository: ProgrammeAdditionalDataRepository,
    private val devLogger: DevLogger
) {

    private val subject = PublishSubject.create<Any>()
    private val disposables = DisposableBag()
    private var cachedTimestamp = -1L

    companion object
}
