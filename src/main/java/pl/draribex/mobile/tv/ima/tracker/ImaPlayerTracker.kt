/*
 * Installs on the ads loader a composite tracker that combines error adaptation with freeze
 * detection, using a ProgressTracker that allows 8 unchanged ticks. Every error that tracker
 * reports goes through dispatchError.
 */
package pl.draribex.mobile.tv.ima.tracker

import adsloader.MediaAdsLoader
import adtracking.CompositeAdTracker
import com.ixdador.player.lib.IxdaDorPlayer
import ads.ima.ImaError

class ImaPlayerTracker constructor(
    private val adsLoader: MediaAdsLoader?,
    player: IxdaDorPlayer,
    private val errorListener: (ImaError) -> Unit
) {
    init {
        adsLoader?.setAdTracker(
            CompositeAdTracker(
                CompositeAdTracker.Config(listOf(AdEventAdapter(),
                    FreezeDetector(ProgressTracker(8, player))),
                    false)) { error ->
                dispatchError(error)
            })
    }

    private fun dispatchError(error: ImaError) {
        // Critical errors reset the loader before the caller's listener is told.
        if (error.isCritical) {
            adsLoader?.reset()
        }
        errorListener.invoke(error)
    }
}
