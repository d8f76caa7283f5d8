/*
 * Maps a next-episode pojo to the playback NextEpisode, filling each missing field with a fixed
 * default: -123 for id, zero for numbers and empty strings for text. As a result, no field is left
 * null.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.ModelMapper
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.NextEpisodePojo
import playback.NextEpisode

object NextEpisodeMapper : ModelMapper<Void, NextEpisodePojo, NextEpisode> {

    override fun pojoToDomain(pojoModel: NextEpisodePojo) = NextEpisode(
        id = pojoModel.id ?: -123,
        episode = pojoModel.episode ?: 0,
        duration = pojoModel.duration ?: 0,
        title = pojoModel.title ?: "",
        lead = pojoModel.lead ?: "",
        seasonNumber = pojoModel.seasonNumber ?: 0,
        seasonTitle = pojoModel.seasonTitle ?: "",
        serialId = pojoModel.serialId ?: 0,
    )
}
