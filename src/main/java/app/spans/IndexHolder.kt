/*
 * Section marker that carries nothing but an integer index.
 */
package app.spans

class IndexHolder(val index: Int) : CatalogSection
