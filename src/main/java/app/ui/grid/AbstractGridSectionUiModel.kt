/*
 * Base model for a grid section shown through a Leanback ArrayObjectAdapter. It keeps display
 * settings next to a TileGridInfo that supplies the grid's column and row counts. Subclasses add
 * their own fields. This base owns the shared read-write lock, the mutable position and the
 * section state, and its lifecycle overrides only defer to the SectionUiModel defaults.
 */
package app.ui.grid

import androidx.leanback.widget.ArrayObjectAdapter
import app.catalog.TileGridInfo
import app.catalog.TitleDecoration
import sections.SectionState
import sections.SectionUiModel
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class AbstractGridSectionUiModel(
        val dimmerEnabled: Boolean,
        val title: String?,
        val gridAdapter: ArrayObjectAdapter,
        val zoomFactor: Int?,
        val sectionParameters: TileGridInfo,
        val titleDecoration: TitleDecoration
) : SectionUiModel {

    /**
     * Each section model gets its own lock, created with the instance.
     */
    override val lock = ReentrantReadWriteLock()
    var position: Int = 0
    /**
     * Every new model starts at NONE.
     */
    override var state: SectionState = SectionState.NONE

    override fun onBind() {
        super.onBind()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun isEnabled(): Boolean = super.isEnabled()

    override fun updateAxes(index: Int, x: Int, y: Int) {
        super.updateAxes(index, x, y)
    }

    /**
     * Built from sectionParameters, not from constructor values: columnCount 4 and rowCount 2 give
     * "4x2".
     */
    val sizeLabel get() = "${sectionParameters.columnCount}x${sectionParameters.rowCount}"

    /**
     * Apart from title, gridAdapter and position, every printed value is read from
     * sectionParameters, not from the constructor properties.
     */
    override fun toString(): String {
        return "AbstractGridSectionUiModel(" +
                "numColumns=${sectionParameters.columnCount}, " +
                "title=$title, " +
                "gridAdapter=$gridAdapter, " +
                "zoomFactor=${sectionParameters.maxItems}, " +
                "useDimmer=${sectionParameters.scrollable}, " +
                "gridItemDecoration=${sectionParameters.layoutManager}, " +
                "xAxis=${sectionParameters.columnCount}, " +
                "yAxis=${sectionParameters.rowCount}, " +
                "position=$position)"
    }
}
