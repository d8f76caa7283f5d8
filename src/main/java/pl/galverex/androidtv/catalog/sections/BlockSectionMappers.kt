package pl.galverex.androidtv.catalog.sections

import app.catalog.CatalogItemUiModel
import app.content.ListBlock
import layout.CatalogLayoutConfig
import pl.galverex.androidtv.catalog.SelectionListener
import section.CatalogSection

/**
 * A list block's items as the tiles of the section at position; each tile spans the block's
 * columns and rows. The section, layout and listener are the ones the tiles are shown with.
 */
fun <DEEPLINK : Any> mapSectionContent(
    block: ListBlock<DEEPLINK>,
    section: CatalogSection,
    position: Int,
    isLast: Boolean,
    layout: CatalogLayoutConfig,
    listener: SelectionListener<DEEPLINK>?
): List<CatalogItemUiModel<DEEPLINK>> =
    block.items.map { it.toCatalogItemUiModel(position, block.columns, block.rows) }

/**
 * A programme block's list as tiles, mapped as mapSectionContent maps content.
 */
fun <DEEPLINK : Any> mapBlock(block: ListBlock<DEEPLINK>, section: CatalogSection, position: Int, isLast: Boolean, layout: CatalogLayoutConfig, listener: SelectionListener<DEEPLINK>?) =
    mapSectionContent(block, section, position, isLast, layout, listener)
