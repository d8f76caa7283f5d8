package ads

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdsLoader

/**
 * Supplies the ExoPlayer ads loader a player plays ad tags through. player is the player the
 * loader is asked for; release is true when the caller is about to release the player.
 */
interface AdsLoaderProvider {
    fun getAdsLoader(player: Player? = null, release: Boolean = false): AdsLoader?
}
