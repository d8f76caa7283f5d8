/*
 * Builds playback StatisticsParameters from an optional pojo by copying the four gemius video
 * fields.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import playback.StatisticsParameters
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.StatisticsParametersPojo

internal object StatisticsParametersConverter : ModelMapper<Void, StatisticsParametersPojo?, StatisticsParameters> {

    /**
     * A null pojo or a null gemiusVideo still yields a StatisticsParameters whose GemiusVideo has
     * all four fields null. Because of this, IxdaDorItemConverter6 can pass statisticsParameters
     * without a null check.
     */
    override fun pojoToDomain(pojo: StatisticsParametersPojo?): StatisticsParameters = StatisticsParameters(
            gemiusVideo = StatisticsParameters.GemiusVideo(
                    fullTitle = pojo?.gemiusVideo?.fullTitle,
                    episode = pojo?.gemiusVideo?.episode,
                    season = pojo?.gemiusVideo?.season,
                    typology = pojo?.gemiusVideo?.typology
            )
    )
}
