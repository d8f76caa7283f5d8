package pl.draribex.mobile.tv.ui.gui.sections

import app.bundle.CatalogSection
import app.catalog.TilesLayout
import app.catalog.TitleDecoration

// The catalog's layout and decoration enums have the same constants as the API section's ones,
// so the conversion goes by name.
fun TilesLayout.toApiLayout(): CatalogSection.TilesLayout = CatalogSection.TilesLayout.fromName(name)

fun TitleDecoration.toApiStyle(): CatalogSection.TitleDecoration = CatalogSection.TitleDecoration.fromName(name)
