package pl.galverex.androidtv.catalog.sections

import section.CatalogSection
import section.SectionViewType

/**
 * Number of a section's tiles visible at once: its columns times the rows (at most [rows], at
 * least one) whose height, [span] section rows each plus [gap], fits in the catalog's height.
 * Sections load their pages in multiples of this number.
 */
fun countFittingItems(section: CatalogSection, rows: Int, columns: Int, gap: Int, span: Int): Int {
    val rowHeight = section.height * span + gap
    val fittingRows = if (rowHeight > 0) (section.getCatalogHeight() + gap) / rowHeight else rows
    return columns * fittingRows.coerceAtMost(rows).coerceAtLeast(1)
}

/**
 * Space between two rows of a section, in pixels; the section rows carry their own padding.
 */
fun getSectionGap(section: CatalogSection): Int = 0

/**
 * Section rows one tile row takes: two for big tiles, one otherwise.
 */
fun getSectionSpan(section: CatalogSection): Int = if (section.viewType == SectionViewType.BIG) 2 else 1
