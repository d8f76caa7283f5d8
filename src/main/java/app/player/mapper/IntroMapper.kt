/*
 * Converts the intro section of a player configuration into a domain intro, or null when the raw
 * values fail the validity check. The percentage is used only by that check and is not carried
 * into the result.
 */
package app.player.mapper

import app.mapping.ModelMapper
import pl.draribex.mobile.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.mobile.domain.model.player.PlayerConfig

object IntroMapper : ModelMapper<Void, PlayerConfigPojo.IntroPojo, PlayerConfig.Intro?> {
    override fun pojoToDomain(pojoModel: PlayerConfigPojo.IntroPojo): PlayerConfig.Intro? {
        // Example with integer division: start 10, end 70 and percentage 50 give 60 * 50 / 100 =
        // 30, so a minimum of 30 or more yields null.
        return if (isValid(pojoModel))
            PlayerConfig.Intro(
                startTime = pojoModel.startTime,
                endTime = pojoModel.endTime,
                minDuration = pojoModel.minDuration
            )
        else
            null
    }

    // Valid only when all values are present and the scaled intro length exceeds the minimum duration
    private fun isValid(pojo: PlayerConfigPojo.IntroPojo): Boolean {
        return pojo.startTime != null
                && pojo.endTime != null
                && pojo.minDuration != null
                && pojo.percentageDuration != null
                && ((pojo.endTime as Int) - (pojo.startTime as Int)) * (pojo.percentageDuration as Int) / 100 > (pojo.minDuration as Int)
    }
}
