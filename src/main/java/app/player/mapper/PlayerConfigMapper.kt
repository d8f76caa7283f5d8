/*
 * Builds the domain player configuration from the raw playback response, passing nested sections
 * to the session, tracking, intro and stripe mappers. An absent optional section becomes null in
 * the result, except the video session, which falls back to an empty default.
 */
package app.player.mapper

import app.mapping.ModelMapper
import pl.draribex.mobile.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.mobile.domain.model.player.PlayerConfig
import pl.draribex.mobile.domain.model.player.VideoSession
import tracking.TrackingConfigMapper

object PlayerConfigMapper : ModelMapper<Void, PlayerConfigPojo, PlayerConfig> {
    override fun pojoToDomain(pojoModel: PlayerConfigPojo): PlayerConfig {
        val timeShiftStart = pojoModel.timeshift?.start
        val dvrWindow = pojoModel.timeshift?.dvrWindow
        val displayRating = pojoModel.displayRating
        val creditsTime = pojoModel.creditsTime
        // Because VideoSessionMapper returns a non-null value and a missing section becomes
        // VideoSession.EMPTY, this field is never null.
        val videoSession = pojoModel.videoSession?.let { VideoSessionMapper.pojoToDomain(it) }
            ?: VideoSession.EMPTY
        val trackingApiConfig = pojoModel.tracking?.let { TrackingConfigMapper.pojoToDomain(it) }
        val vmapUrl = pojoModel.advert?.vmapUrl
        // Advertising parameters are built only when both the advert section and its parameters
        // object exist; the VMAP URL is read separately and can be present without them.
        val advertisingParams = pojoModel.advert?.advertisingParameters?.let {
            PlayerConfig.AdvertisingParams(
                distribution = it.distribution,
                currentDomain = it.currentDomain,
                distributionMode = it.distributionMode
            )
        }
        val adSessionId = pojoModel.adSessionId
        // IntroMapper returns null for an invalid intro, so this is null both when the section is
        // absent and when it fails validation.
        val intro = pojoModel.intro?.let { IntroMapper.pojoToDomain(it) }
        val stripe = pojoModel.stripe?.let { StripeMapper.pojoToDomain(it) }
        return PlayerConfig(
            timeShiftStart = timeShiftStart,
            dvrWindow = dvrWindow,
            displayRating = displayRating,
            creditsTime = creditsTime,
            videoSession = videoSession,
            trackingApiConfig = trackingApiConfig,
            vmapUrl = vmapUrl,
            adSessionId = adSessionId,
            intro = intro,
            stripe = stripe,
            advertisingParams = advertisingParams
        )
    }
}
