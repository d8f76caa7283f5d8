/*
 * Bundles what is needed to start playback: bookmark position, product, player config, playlist
 * URLs, live timing, session id, DRM headers and preview stripes. It is a plain class with
 * hand-written equals, hashCode and toString, so the two live-related constructor parameters,
 * which are accepted but never stored, take no part in comparison or hashing. Most parameters have
 * defaults, but bookmarkStartTime, product, videoSessionId and drmHeaders must always be passed.
 */
package pl.draribex.mobile.domain.model.player

import app.model.programme.Programme
import app.model.programme.ProgrammeInfo
import app.model.programme.Stripe
import app.model.programme.StripesConfig
import app.model.programme.Vod
import live.LiveWithProgrammeList
import playback.LiveStartParams

/**
 * No copy() or componentN functions exist, so building a changed instance means calling the
 * constructor again with every retained value.
 */
class PlaybackStartParams(
    val bookmarkStartTime: Int,
    val product: ProgrammeInfo,
    val config: PlayerConfig = PlayerConfig.default,
    val playList: ProductPlayList = ProductPlayList.empty,
    val mediaSourceUri: String = "",
    val maxTimeShift: Long? = null,
    // Accepted but not retained; always reported as null
    liveWithProgrammeList: LiveWithProgrammeList? = null,
    val currentProgramme: Programme? = null,
    val recommendations: List<Vod>? = null,
    val liveStartTime: Long? = null,
    val videoSessionId: String,
    // Accepted but not retained; always reported as null
    liveStartParams: LiveStartParams? = null,
    val drmHeaders: Map<String, String>,
    val previewStripeConfig: StripesConfig = StripesConfig.DEFAULT,
    val previewStripes: List<Stripe> = emptyList()
) {

    /**
     * Compares the thirteen retained properties in declaration order and returns at the first
     * difference, so two instances built with different liveWithProgrammeList or liveStartParams
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackStartParams) return false

        if (bookmarkStartTime != other.bookmarkStartTime) return false
        if (product != other.product) return false
        if (config != other.config) return false
        if (playList != other.playList) return false
        if (mediaSourceUri != other.mediaSourceUri) return false
        if (maxTimeShift != other.maxTimeShift) return false
        if (currentProgramme != other.currentProgramme) return false
        if (recommendations != other.recommendations) return false
        if (liveStartTime != other.liveStartTime) return false
        if (videoSessionId != other.videoSessionId) return false
        if (drmHeaders != other.drmHeaders) return false
        if (previewStripeConfig != other.previewStripeConfig) return false
        if (previewStripes != other.previewStripes) return false

        return true
    }

    /**
     * Folds the same properties equals reads with the 31 multiplier, so equal instances always
     * hash equal, and each null nullable adds 0.
     */
    override fun hashCode(): Int {
        var result = bookmarkStartTime
        result = 31 * result + product.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + playList.hashCode()
        result = 31 * result + mediaSourceUri.hashCode()
        result = 31 * result + (maxTimeShift?.hashCode() ?: 0)
        // slot of the unretained liveWithProgrammeList
        result = 31 * result
        result = 31 * result + (currentProgramme?.hashCode() ?: 0)
        result = 31 * result + (recommendations?.hashCode() ?: 0)
        result = 31 * result + (liveStartTime?.hashCode() ?: 0)
        result = 31 * result + videoSessionId.hashCode()
        // slot of the unretained liveStartParams
        result = 31 * result
        result = 31 * result + drmHeaders.hashCode()
        result = 31 * result + previewStripeConfig.hashCode()
        result = 31 * result + previewStripes.hashCode()
        return result
    }

    /**
     * Lists every constructor parameter in declaration order; the two unstored ones appear as
     * fixed text.
     */
    override fun toString(): String =
        "PlaybackStartParams(" +
                "bookmarkStartTime=$bookmarkStartTime, " +
                "product=$product, " +
                "config=$config, " +
                "playList=$playList, " +
                "mediaSourceUri=$mediaSourceUri, " +
                "maxTimeShift=$maxTimeShift, " +
                "liveWithProgrammeList=null, " +
                "currentProgramme=$currentProgramme, " +
                "recommendations=$recommendations, " +
                "liveStartTime=$liveStartTime, " +
                "videoSessionId=$videoSessionId, " +
                "liveStartParams=null, " +
                "drmHeaders=$drmHeaders, " +
                "previewStripeConfig=$previewStripeConfig, " +
                "previewStripes=$previewStripes)"
}
