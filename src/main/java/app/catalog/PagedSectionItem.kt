/*
 * Marks an ItemSource as a paged section entry, adding no members.
 */
package app.catalog

interface PagedSectionItem : ItemSource
