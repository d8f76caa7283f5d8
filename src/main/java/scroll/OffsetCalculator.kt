package scroll

import section.CatalogSection
import section.SectionViewType

/**
 * A catalog section of the given row and catalog heights that also tells how far a grid scrolls
 * to keep an edge in view: a share (ratio) of the base offset, the row height.
 */
abstract class OffsetCalculator(rowHeight: Float, catalogHeight: Float) : CatalogSection {

    class Settings(private val rowHeight: Float, private val catalogHeight: Float) {
        /** The row's share of the catalog's height; 0 when the catalog has no height. */
        fun ratio(): Double = if (catalogHeight > 0f) (rowHeight / catalogHeight).toDouble() else 0.0
    }

    private val settings = Settings(rowHeight, catalogHeight)

    override val viewType: SectionViewType = SectionViewType.BIG
    override val height: Int = rowHeight.toInt()
    private val catalogHeight: Int = catalogHeight.toInt()

    override fun getCatalogHeight(): Int = catalogHeight

    fun settings(): Settings = settings

    fun baseOffset(): Int = height

    abstract fun calculateOffset(containerSize: Int, lowEdgeToKeepFromScrolling: Int): Int
}
