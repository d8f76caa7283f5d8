package pl.draribex.mobile.tv.ui.gui.sections

import app.content.HeaderSection
import app.home.HeaderTileSection
import app.model.Destination

/**
 * The section of a section's detail screen as its catalog block, as toContainerList maps it.
 */
fun HeaderTileSection.toUiSection(): HeaderSection<Destination> = HeaderSection(
    columns, columns * rows, rows, title.orEmpty(), items.toProgrammeItems(), headerText, null, expanded,
    tilesLayout.toCatalogLayout(), titleDecoration.toCatalogDecoration()
)
