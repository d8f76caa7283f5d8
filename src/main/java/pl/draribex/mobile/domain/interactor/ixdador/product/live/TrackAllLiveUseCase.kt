package pl.draribex.mobile.domain.interactor.ixdador.product.live

import app.model.programme.GroupedLive
import pl.NetworkStateSource
import pl.draribex.mobile.domain.DevLogger
import profile.ProfileStyleRepos
import repository.CatalogApi

class TrackAllLiveUseCase(
    private val ixdaDorItemRepo: CatalogApi,
    private val checkIsKidsModeUseCase: ProfileStyleRepos,
    private val trackOnlineStateUseCase: NetworkStateSource,
    private val devLogger: DevLogger
) {

    /**
     * Returning 0 for two items of the same kind keeps their original order only in a stable sort,
     * which Kotlin's sortedWith is.
     */
    companion object {
        val TAG: String = TrackAllLiveUseCase::class.java.simpleName
        /**
         * Puts channels before live-only items;
         * otherwise keeps the original order
         */
        val liveItemComparator = Comparator { live1: GroupedLive?, live2: GroupedLive? ->
            when {
                // LO vs LO -> keep original order
                live1!!.isLiveOnly && live2!!.isLiveOnly -> 0
                // LO vs CH -> CH first
                live1.isLiveOnly -> 1
                // CH vs LO -> CH first
                live2!!.isLiveOnly -> -1
                // CH vs CH -> keep original order
                else -> 0
            }
        }
    }
}
