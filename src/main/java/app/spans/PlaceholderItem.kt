package app.spans

/**
 * Section marker standing in for a section that is still loading; only its id is kept.
 */
class PlaceholderItem<DEEPLINK>(val id: Int) : CatalogSection
