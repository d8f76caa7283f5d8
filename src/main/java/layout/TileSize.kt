package layout

/**
 * Size of the catalog tiles; SMALL aligns the grid rows to the top and gives the cards a state
 * listener.
 */
enum class TileSize {
    SMALL,
    BIG
}
