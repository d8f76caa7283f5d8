package pl.draribex.mobile.tv.ui.gui.recorded

import android.net.Uri
import model.Recording

object RecordedMapper {
    /**
     * Order and size are kept, so an empty input gives an empty list.
     */
    fun map(list: List<Recording>) =
        list.map { item ->
            RecordedUiModel(
                id = item.seasonNumber,
                type = item.type,
                title = item.title,
                rating = item.channelNumber,
                image = Uri.parse(item.imageCover16x9Uri)
            )
        }
}
