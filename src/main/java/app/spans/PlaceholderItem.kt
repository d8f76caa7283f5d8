package app.spans

/**
 * Section marker with no state of its own.
 */
class PlaceholderItem : CatalogSection
