/*
 * Builds the domain TrackingApiConfig from the player config's tracking settings, field by field;
 * only the product type comes from the nested custom data.
 */
package tracking

import app.mapping.ModelMapper
import pl.draribex.mobile.data.source.ixdador.service.pojo.playback.PlayerConfigPojo

object TrackingConfigMapper : ModelMapper<Void, PlayerConfigPojo.TrackingApiConfigPojo, TrackingApiConfig> {
    /**
     * A null customData gives a null productType.
     */
    override fun pojoToDomain(pojoModel: PlayerConfigPojo.TrackingApiConfigPojo): TrackingApiConfig =
        TrackingApiConfig(
            url = pojoModel.url,
            subscriberId = pojoModel.subscriberId,
            customerId = pojoModel.customerId,
            profileId = pojoModel.profileId,
            contentId = pojoModel.contentId,
            sessionId = pojoModel.sessionId,
            productType = pojoModel.customData?.productType
        )
}
