package mapping

/**
 * Untyped entry point of a season mapper: takes the seasons, the paid items, the selected season
 * id, the signed-in flag and whether the serial title is shown, and returns the mapped seasons.
 */
interface ItemTypeMapper {
    fun mapSeasonsUntyped(
        seasons: Any,
        paidItems: Any,
        selectedId: Any,
        isLoggedIn: Any,
        showSerialTitle: Any,
    ): Any
}
