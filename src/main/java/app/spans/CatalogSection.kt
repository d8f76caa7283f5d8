package app.spans

/**
 * Marks an entry of the catalog's section list that is not a loaded section (a position holder or
 * a placeholder); it declares no members.
 */
interface CatalogSection
