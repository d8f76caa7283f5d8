package uimodel

import app.catalog.CatalogItemUiModel
import app.catalog.ItemSource
import org.threeten.bp.ZonedDateTime

/**
 * Where the preview of a focused EPG programme plays from: the programme, the channel it is shown
 * on, the channel it plays from and its start. It has no backing catalog item, and its count is the
 * programme id.
 */
class EpgPlaybackInfo(
    val programId: Int,
    val channelId: String,
    val playbackChannelId: String,
    val startTime: ZonedDateTime
) : ItemSource {

    override val source: CatalogItemUiModel<*>?
        get() = null

    override val count: Int
        get() = programId
}
