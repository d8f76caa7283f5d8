/*
 * Maps a live channel, a programme, or both onto the generic ContentItem fields, together with the
 * currently airing programme's text and start and end times. For most fields the channel's value
 * wins over the programme's, and a fixed default is used when both are null. Some fields read only
 * one source, and a few are always constant.
 */
package app.livetv

import app.bundle.CatalogSection
import app.home.ContentItem
import app.model.Destination
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionFilter
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toSectionItem
import playback.Content2
import playback.durationOrZero

/**
 * Example: channel null, programmes with id 5 and title "News", currentProgrammeTitle null gives
 * index 5 and title "News". title, lead and description prefer the explicit current-programme
 * strings over both sources. column comes only from the programme's durationOrZero, channelImage
 * only from the channel, and visible is false whenever channel is null. deeplink is always
 * Unknown, row 0 and selected false, and a null tilesItemLayout falls back to NOT_KNOWN. now,
 * payable, paid and backgroundColor are kept only on this model and are not passed to ContentItem.
 */
data class LiveWithProgrammeModel(
    val channel: ProgrammeBase? = null,
    val programmes: Programme? = null,
    val now: ZonedDateTime,
    val payable: Boolean = false,
    val paid: Boolean = false,
    val showItemTitle: Boolean = true,
    val backgroundColor: String? = null,
    val currentProgrammeTitle: String? = null,
    val currentProgrammeLead: String? = null,
    val currentProgrammeDescription: String? = null,
    val programmeSinceTime: ZonedDateTime? = null,
    val programmeTillTime: ZonedDateTime? = null,
    val tilesItemLayout: CatalogSection.TilesLayout? = CatalogSection.TilesLayout.NOT_KNOWN
) : ContentItem(
    index = channel?.id ?: programmes?.id ?: 0,
    type = channel?.type ?: programmes?.type ?: Content2.ContentType.NOT_KNOWN,
    deeplink = Destination.Unknown(),
    title = currentProgrammeTitle ?: channel?.title ?: programmes?.title ?: "",
    image = channel?.name ?: programmes?.name ?: "",
    image16x9 = channel?.streamUrl ?: programmes?.streamUrl ?: "",
    column = programmes?.durationOrZero ?: 0,
    row = 0,
    expandable = channel?.isAvailable ?: programmes?.isAvailable ?: false,
    displaySchedules = channel?.chapters ?: programmes?.chapters ?: emptyList(),
    sortOrder = channel?.channelNumber ?: programmes?.channelNumber ?: 0,
    lead = currentProgrammeLead ?: channel?.code ?: programmes?.code ?: "",
    description = currentProgrammeDescription ?: channel?.description ?: programmes?.description
        ?: "",
    metaData = channel?.toSectionItem() ?: programmes?.toSectionItem()
    ?: SectionFilter.createEmpty(),
    channelImage = channel?.thumbnail ?: "",
    extra = programmes?.imageUrl,
    highlighted = showItemTitle,
    subtitle = programmes?.posterUrl2,
    artwork16x9 = channel?.thumbnailUrl ?: programmes?.thumbnailUrl ?: "",
    artwork1x1 = channel?.subtitle ?: programmes?.subtitle ?: "",
    primaryAction = programmeSinceTime,
    secondaryAction = programmeTillTime,
    tilesLayout = tilesItemLayout ?: CatalogSection.TilesLayout.NOT_KNOWN,
    visible = channel?.isOnAir ?: false,
    selected = false,
    )
