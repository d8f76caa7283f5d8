/*
 * Holds the player settings for one playback: time-shift and DVR availability, rating and credits
 * timing, video session, tracking and advertising data, the intro window and a thumbnail stripe.
 * PlayerConfig is a data class, so its equality, hashing and copy are generated, while the nested
 * Intro, Stripe and AdvertisingParams write theirs by hand with the same 31-multiplier scheme. One
 * shared default instance, with displayRating 0, an empty video session and every other value
 * null, backs PlayerConfig.default.
 */
package pl.draribex.mobile.domain.model.player

import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import org.threeten.bp.ZonedDateTime
import hm.TrackingConfig
import tracking.TrackingApiConfig

/**
 * vmapUrl is a var and takes part in the generated equals and hashCode, so changing it on an
 * instance already used as a map key or set element changes its hash.
 */
data class PlayerConfig(
    val timeShiftStart: ZonedDateTime?,
    val dvrWindow: Long?,
    val displayRating: Int?,
    val creditsTime: Int?,
    val videoSession: VideoSession,
    val trackingApiConfig: TrackingApiConfig? = null,
    var vmapUrl: String? = null,
    val adSessionId: String? = null,
    val intro: Intro? = null,
    val nextEpisodeDelay: Int? = null,
    val stripe: Stripe? = null,
    val advertisingParams: AdvertisingParams? = null,
    // Read by the player screens; the player configuration the server sends carries neither, so
    // they stay null unless a caller sets them.
    val trackingConfig: TrackingConfig? = null,
    val continuePosition: Int? = null
) {

    /**
     * Evaluated on each read against the server clock. Example: timeShiftStart null with dvrWindow
     * 0 gives true, because any non-null DVR window counts; a start equal to server now fails
     * isBefore and falls through to the dvrWindow check.
     */
    val isTimeShiftAvailable: Boolean
        get() = (timeShiftStart?.isBefore(ServerClock.getServerNow()) == true) || dvrWindow != null

    companion object {
        /**
         * Every read of default returns this single object, so setting vmapUrl on it is seen by
         * all later users of the default.
         */
        private val defaultConfig = PlayerConfig(
            timeShiftStart = null,
            dvrWindow = null,
            displayRating = 0,
            creditsTime = null,
            videoSession = VideoSession.EMPTY
        )

        /**
         * A getter over the stored instance, not a factory; no new object is created per call.
         */
        val default: PlayerConfig get() = defaultConfig
    }

    /**
     * Intro window values with null meaning not given; its equals tells null from 0, but hashCode
     * folds both to 0.
     */
    class Intro(
        val startTime: Int? = null,
        val endTime: Int? = null,
        val minDuration: Int? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Intro) return false

            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false
            if (minDuration != other.minDuration) return false

            return true
        }

        override fun hashCode(): Int {
            // Null contributes 0, so Intro(null, 5, null) and Intro(0, 5, 0) hash alike while
            // equals still separates them.
            var result = startTime ?: 0
            result = 31 * result + (endTime ?: 0)
            result = 31 * result + (minDuration ?: 0)
            return result
        }

        override fun toString(): String {
            return "Intro(startTime=$startTime, endTime=$endTime, minDuration=$minDuration)"
        }
    }

    /**
     * This nested Stripe is the type of PlayerConfig.stripe and is separate from the imported
     * Stripe used by PlaybackStartParams.
     */
    class Stripe(
        val height: Int? = null,
        val width: Int? = null,
        val count: Int? = null,
        val interval: Int? = null,
        val url: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stripe) return false

            if (height != other.height) return false
            if (width != other.width) return false
            if (count != other.count) return false
            if (interval != other.interval) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // As in Intro, a null dimension and 0 give the same hash term.
            var result = height ?: 0
            result = 31 * result + (width ?: 0)
            result = 31 * result + (count ?: 0)
            result = 31 * result + (interval ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Stripe(height=$height, width=$width, count=$count, interval=$interval, url=$url)"
        }
    }

    /**
     * All three values are compared as plain strings, so a null and an empty string differ in
     * equals but not when both are absent from hashing.
     */
    class AdvertisingParams(
        val distribution: String? = null,
        val currentDomain: String? = null,
        val distributionMode: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdvertisingParams) return false

            if (distribution != other.distribution) return false
            if (currentDomain != other.currentDomain) return false
            if (distributionMode != other.distributionMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = distribution?.hashCode() ?: 0
            result = 31 * result + (currentDomain?.hashCode() ?: 0)
            result = 31 * result + (distributionMode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdvertisingParams(distribution=$distribution, currentDomain=$currentDomain, distributionMode=$distributionMode)"
        }
    }
}
