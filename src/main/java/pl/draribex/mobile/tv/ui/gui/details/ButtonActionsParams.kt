/*
 * Holds the login, payment, favourite, trailer, season and catch-up state for a detail item. This
 * state decides which action buttons the detail screen offers. Two derived flags combine the
 * item's own fields with these values.
 */
package pl.draribex.mobile.tv.ui.gui.details

import app.bundle.Bundle
import pl.draribex.mobile.tv.ui.model.DetailOverviewUiModel
import pl.draribex.mobile.tv.utils.isOttContentType
import playback.Content2.ContentType

data class ButtonActionsParams(

    val item: DetailOverviewUiModel,

    val isLoginReq: Boolean,

    val isLoggedIn: Boolean,

    val isPayable: Boolean,

    val isPaid: Boolean,

    val favState: ProductDetailsViewModel.FavoriteState,

    val isPaymentSchedules: Boolean,

    val hasTrailer: Boolean,

    val hasSeasons: Boolean,

    val isSoon: Boolean,

    val availableInBundles: List<Bundle>?,

    val isInFuture: Boolean,

    val isCatchUp: Boolean,

    val isCatchUpStillAvailable: Boolean

) {
    /**
     * Either flag is enough: the item asks for recommendations, or its type counts as OTT content.
     */
    val isActionAllowed: Boolean
        get() = item.showRecommendations || item.type.isOttContentType

    /**
     * Only SERIAL items qualify, and only when hasSeasons is also set.
     */
    val isSeriesWithSeasons: Boolean
        get() = item.type == ContentType.SERIAL && hasSeasons

}
