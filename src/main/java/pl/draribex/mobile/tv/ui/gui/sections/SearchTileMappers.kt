package pl.draribex.mobile.tv.ui.gui.sections

import app.catalog.TilesLayout
import app.content.Block
import app.content.ContentItem
import app.content.ListBlock
import app.model.Destination
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import blocks.ContentBlock
import blocks.ProgrammeBlock
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import tiles.ChannelTile
import tiles.ProgrammeTile

/**
 * The tile fields of a programme found by search. progress is the share of the programme aired by
 * now, 0 before it starts and 100 once it has ended. highlighted and the layout do not change the
 * fields; the card applies them. A programme holds no channel name.
 */
fun mapProgramToTile(programme: Programme, highlighted: Boolean, layout: TilesLayout): ProgrammeTile<Destination> {
    val total = Duration.between(programme.since, programme.till).seconds
    val aired = Duration.between(programme.since, ZonedDateTime.now()).seconds
    val progress = if (total <= 0) 0 else (aired * 100 / total).coerceIn(0, 100).toInt()
    return with(programme) {
        ProgrammeTile(
            id, type.toCatalogItemType(), deeplink, since, till, title, subtitle, description, "", genres.firstOrNull(), null,
            progress, imageArt16x9Uri, image3x4Uri, logoImageUri, imageCover16x9Uri, tags, seasonAndEpisode = null
        )
    }
}

/**
 * The tile fields of a channel found by search; a channel without a deeplink has an unknown one.
 */
fun mapChannelToTile(channel: ProgrammeBase, highlighted: Boolean, layout: TilesLayout): ChannelTile<Destination> =
    with(channel) {
        ChannelTile(
            id, type.toCatalogItemType(), deeplink ?: Destination.Unknown(), title, description, genres.firstOrNull(), null,
            channelNumber, imageArt16x9Uri, image3x4Uri, logoImageUri
        )
    }

/** A content block as a one-row list block of its items. */
fun mapContentBlock(block: ContentBlock): ListBlock<Destination> = oneRow(block, block.title, block.items)

/** A programme block as a one-row list block of its programmes. */
fun mapProgrammeBlock(block: ProgrammeBlock): ListBlock<Destination> = oneRow(block, block.title, block.items)

private fun oneRow(block: Block, title: String?, items: List<ContentItem<Destination>>): ListBlock<Destination> =
    ListBlock(
        items.size, items.size, 1, title, items, 0, block.badge, block.highlighted, block.tilesLayout, block.titleDecoration
    )
