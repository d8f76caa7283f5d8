package app.player

import section.CatalogSection
import section.SectionViewType

/**
 * Builds the fixed section sizing a section view model is created with, from a row height and a
 * catalog height in pixels (fractions dropped). A zero row height makes sections show as many
 * rows as they are given.
 */
object PlayerFactoryHolder {

    fun create(rowHeight: Float, catalogHeight: Float): CatalogSection = object : CatalogSection {
        override val viewType: SectionViewType = SectionViewType.BIG
        override val height: Int = rowHeight.toInt()
        override fun getCatalogHeight(): Int = catalogHeight.toInt()
    }
}
