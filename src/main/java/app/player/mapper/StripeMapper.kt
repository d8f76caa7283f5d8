/*
 * Copies the stripe fields one to one into the domain stripe and returns null for a null input.
 * Because the input type is nullable, a missing section can be passed in directly.
 */
package app.player.mapper

import app.mapping.ModelMapper
import pl.draribex.mobile.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.mobile.domain.model.player.PlayerConfig

object StripeMapper : ModelMapper<Void, PlayerConfigPojo.StripePojo?, PlayerConfig.Stripe?> {
    override fun pojoToDomain(pojo: PlayerConfigPojo.StripePojo?): PlayerConfig.Stripe? {
        return pojo?.let {
            PlayerConfig.Stripe(
                height = it.height,
                width = it.width,
                count = it.count,
                interval = it.interval,
                url = it.url
            )
        }
    }
}
