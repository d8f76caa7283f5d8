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
}
