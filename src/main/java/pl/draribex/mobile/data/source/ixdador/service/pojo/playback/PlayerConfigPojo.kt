/*
 * Groups the settings a playback needs: the video session, advert source, tracking identifiers,
 * intro and credits timing, rating, time shift and stripe data.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.playback

import org.threeten.bp.ZonedDateTime

class PlayerConfigPojo {
    var videoSession: VideoSessionPojo? = null
    var advert: Advert? = null
    var adSessionId: String? = null
    var tracking: TrackingApiConfigPojo? = null
    /**
     * intro and stripe have private setters, so code outside PlayerConfigPojo can only read them
     * once they are set.
     */
    var intro: IntroPojo? = null
        private set
    var displayRating: Int? = null
    var creditsTime: Int? = null
    var timeshift: TimeShift? = null
    var stripe: StripePojo? = null
        private set

    /**
     * Both fields default to null and have private setters, so only Advert itself can assign them.
     */
    class Advert {
        var vmapUrl: String? = null
            private set
        var advertisingParameters: AdvertisingParametersPojo? = null
            private set
    }

    data class AdvertisingParametersPojo(
        val distribution: String? = null,
        val currentDomain: String? = null,
        val distributionMode: String? = null,
    )

    /**
     * Unlike Advert and IntroPojo, every tracking field here has a public setter.
     */
    class TrackingApiConfigPojo {
        var url: String? = null

        var subscriberId: Int? = null
        var customerId: Int? = null
        var profileId: Int? = null
        var contentId: Int? = null
        var sessionId: String? = null
        var customData: CustomDataPojo? = null

        class CustomDataPojo {
            var productType: String? = null
        }
    }

    /**
     * All four timing fields start as null and can be assigned only from inside IntroPojo.
     */
    class IntroPojo {
        var startTime: Int? = null
            private set
        var endTime: Int? = null
            private set
        var percentageDuration: Int? = null
            private set
        var minDuration: Int? = null
            private set
    }

    class TimeShift {
        var dvrWindow: Long? = null
        var start: ZonedDateTime? = null
    }

    data class StripePojo(
        val height: Int? = null,
        val width: Int? = null,
        val count: Int? = null,
        val interval: Int? = null,
        val url: String? = null,
    )
}
