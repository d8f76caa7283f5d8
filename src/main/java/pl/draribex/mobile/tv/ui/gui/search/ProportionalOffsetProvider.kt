/*
 * Scales a base offset by a ratio: the configured ratio when the edge to keep exceeds the
 * container size, otherwise a fixed half.
 */
package pl.draribex.mobile.tv.ui.gui.search

import scroll.OffsetCalculator

class ProportionalOffsetProvider(numerator: Float, denominator: Float) : OffsetCalculator(numerator, denominator) {

    override fun calculateOffset(containerSize: Int, lowEdgeToKeepFromScrolling: Int): Int {
        val ratio = if (lowEdgeToKeepFromScrolling > containerSize) settings().ratio() else DEFAULT_RATIO
        // With a base offset of 201 and the default ratio this gives 100.5, which toInt truncates
        // to 100.
        return (baseOffset() * ratio).toInt()
    }

    companion object {
        private const val DEFAULT_RATIO = 0.5
    }
}
