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
import playback.getDurationOrZero

/**
 * Every inherited field takes the channel value first, then the programme value, then a fixed
 * default, so an empty model still builds. The current-programme title, lead and description
 * override both. Duration and poster come only from programmes, imageUrl only from channel, and
 * progress always starts at 0. A null tilesItemLayout becomes NOT_KNOWN.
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
    id = channel?.id ?: programmes?.id ?: 0,
    type = channel?.type ?: programmes?.type ?: Content2.ContentType.NOT_KNOWN,
    destination = Destination.Unknown(),
    title = currentProgrammeTitle ?: channel?.title ?: programmes?.title ?: "",
    subtitle = channel?.name ?: programmes?.name ?: "",
    watchUrl = channel?.streamUrl ?: programmes?.streamUrl ?: "",
    duration = programmes?.getDurationOrZero() ?: 0,
    progress = 0,
    isLockedForPlayback = channel?.isAvailable ?: programmes?.isAvailable ?: false,
    chapters = channel?.chapters ?: programmes?.chapters ?: emptyList(),
    channelNumber = channel?.channelNumber ?: programmes?.channelNumber ?: 0,
    lead = currentProgrammeLead ?: channel?.code ?: programmes?.code ?: "",
    description = currentProgrammeDescription ?: channel?.description ?: programmes?.description
        ?: "",
    section = channel?.toSectionItem() ?: programmes?.toSectionItem()
    ?: SectionFilter.empty(),
    imageUrl = channel?.thumbnail ?: "",
    posterUrl = programmes?.imageUrl,
    showContentTitle = showItemTitle,
    posterUrl2 = programmes?.posterUrl2,
    thumbnail = channel?.thumbnailUrl ?: programmes?.thumbnailUrl ?: "",
    iconUrl = channel?.subtitle ?: programmes?.subtitle ?: "",
    sinceTime = programmeSinceTime,
    tillTime = programmeTillTime,
    tilesLayout = tilesItemLayout ?: CatalogSection.TilesLayout.NOT_KNOWN,
    isLive = channel?.isLive ?: false,
    isPlaceholder = false,
    )
