package shared.app.base.domain.model.search

/**
 * An item a search content provider can be offered; each provider says through accepts which
 * items it serves.
 */
interface SearchItem
