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
     * Height in pixels of a one-line row of tiles with the given aspect ratio: square and portrait
     * tiles take the full row height, wider ones less (16:9 gives 9/16 of it).
     */
    fun getSpan(width: Int, height: Int): Int = columns * height / maxOf(width, height)
}
