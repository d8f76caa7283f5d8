package layout

/**
 * Layout values shared by a catalog screen and its presenters. gridHeight is filled in once the
 * grid has been measured.
 */
class CatalogLayoutConfig(
    val topBannerGuidelinePercent: Float,
    val previewBottomOffsetPercent: Float,
    val tileSize: TileSize = TileSize.BIG
) {
    var gridHeight: Int = 0

    /**
     * Height in pixels of a one-line row: the measured grid holds two rows of big tiles or three
     * of small ones. 0 until the grid is measured.
     */
    val columns: Int
        get() = gridHeight / if (tileSize == TileSize.SMALL) 3 else 2

    /**
     * Height in pixels of a one-line row of tiles with the given aspect ratio: a one-line row's, as
     * the tiles' titles stand below their pictures (which take the ratio) whatever its shape.
     */
    fun getSpan(width: Int, height: Int): Int = columns
}
