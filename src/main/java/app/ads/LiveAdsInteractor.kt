/*
 * Receives a LivePlaybackDaiAdsRepository, an AnonymousUserUseCase and a DevLogger by constructor;
 * the class body declares nothing that uses them.
 */
package app.ads

import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.interactor.ixdador.AnonymousUserUseCase
import repository.LivePlaybackDaiAdsRepository

class LiveAdsInteractor(
    private val livePlaybackDAIAdsRepo: LivePlaybackDaiAdsRepository,
    private val getEdgeUidUseCase: AnonymousUserUseCase,
    private val devLogger: DevLogger
) {
}
