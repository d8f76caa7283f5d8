/*
 * Builds the list of detail-screen icon ids from the button parameters. A first id is chosen by
 * catch-up, payment and login state. OTT content types then get extra rules that may clear or add
 * ids, and a trailer adds 14. Finally, an OTT catch-up item replaces the whole list with just 23.
 */
package pl.draribex.mobile.tv.utils

import pl.draribex.mobile.tv.ui.gui.details.ButtonActionsParams

fun buildDetailIconIds(params: ButtonActionsParams): List<Int> {
    // An item that is not payable counts as playable. A payable item counts as playable only once
    // it is paid.
    val playAvailable = if (params.isPayable) params.isPaid else true

    val iconIds = ArrayList<Int>()
    //add default icon id
    when {
        // Only the first matching branch adds an id. For example, a paid, payable item with a
        // logged-out user and isLoginReq true gives 16.
        params.isCatchUp -> iconIds.add(23)
        playAvailable && params.isLoggedIn -> iconIds.add(10)
        playAvailable && !params.isLoggedIn -> iconIds.add(if (params.isLoginReq) 16 else 10)
        else -> iconIds.add(24)
    }

    if (params.item.type.isOttContentType) {
        if (params.isSoon) iconIds.add(23)
        // Clearing here discards the id chosen above. The following checks then rebuild the list
        // from playAvailable and isPaymentSchedules.
        if (params.item.isPlayable && !params.isPaymentSchedules) iconIds.clear()
        if (playAvailable && !iconIds.contains(23) && !iconIds.contains(16) && !iconIds.contains(24)) iconIds.add(10)
        if (!iconIds.contains(10) && !iconIds.contains(16) && params.item.isPlayable && params.isPaymentSchedules) iconIds.add(10)
        // An item that cannot be played gets 24, unless 16 is already present.
        if (!playAvailable && !iconIds.contains(16)) iconIds.add(24)
    }

    if (params.hasTrailer) iconIds.add(14)

    // When not empty, these ids replace the list built above
    val extraIcons = buildList {
        // This makes the result exactly [23] for an OTT catch-up item, which also drops a trailer
        // id 14.
        if (params.item.type.isOttContentType && params.isCatchUp) add(23)
    }
    return if (extraIcons.isNotEmpty()) extraIcons else iconIds
}
