/*
 * Builds `SeasonUiModel`s for a season list, marking each season as paid or selected. For each
 * season it also decides whether to attach a purchase offer. `mapSeasons` first finds the paid
 * status, then passes it to `buildPurchaseAction`, which calls `toPurchaseState` to pick the
 * action. `mapSeasonsUntyped` is the type-erased entry point required by `ItemTypeMapper`; it
 * casts its arguments and delegates to `mapSeasons`.
 */
package app.ui.mapper

import app.bundle.Season
import mapping.ItemTypeMapper
import app.model.AvailableItem
import app.payment.PaymentOffer
import pl.draribex.mobile.tv.ui.model.SeasonUiModel
import seasons.ui.BuySeasonUiModel
import app.seasons.displayTitle

object SeasonItemMapper : ItemTypeMapper {

    /**
     * A logged-in user goes straight to purchase; anyone else is sent to login first.
     */
    fun toPurchaseState(isLoggedIn: Boolean): BuySeasonUiModel.BuyAction = when {
        isLoggedIn -> BuySeasonUiModel.BuyAction.PURCHASE_PROCESS
        else -> BuySeasonUiModel.BuyAction.SHOW_LOGIN
    }

    /**
     * Returns null when nothing should be offered, so the UI shows a buy option only when the
     * result is non-null.
     */
    fun buildPurchaseAction(
        seasonId: Int,
        isLoggedIn: Boolean,
        isPaid: Boolean,
        isAutoplay: Boolean,
        paymentSchedules: List<PaymentOffer>,
    ): BuySeasonUiModel? {
        // The checks run in order, so a paid season never gets an offer, whatever its schedules or
        // autoplay flag.
        return when {
            isPaid -> null
            // An offer needs both conditions. For example, unpaid with 2 offers, autoplay true and
            // logged out gives `SHOW_LOGIN`; with 0 offers it gives null.
            paymentSchedules.isNotEmpty() && isAutoplay -> {
                BuySeasonUiModel(
                    seasonId = seasonId,
                    paymentSchedules = paymentSchedules,
                    actionType = toPurchaseState(isLoggedIn)
                )
            }

            else -> null
        }
    }

    /**
     * Mapuje listę sezonów na listę [SeasonUiModel] do wyświetlenia na UI.
     *
     * @param seasons lista sezonów
     * @param paidItems lista opłaconych elementów (do sprawdzenia statusu płatności każdego sezonu)
     * @param selectedId ID aktualnie wybranego sezonu
     * @param isLoggedIn czy użytkownik jest zalogowany
     */
    fun mapSeasons(
        seasons: List<Season>,
        paidItems: List<AvailableItem>,
        selectedId: Int,
        isLoggedIn: Boolean,
        showSerialTitle: Boolean,
    ): List<SeasonUiModel> = seasons.map { season ->
        val isPaid = paidItems.firstOrNull { it.id == season.id.toLong() } != null
        // `isPayable` takes the season's `isAutoplay` value. `isSelected` is true only for the
        // season whose id equals `selectedId`.
        SeasonUiModel(
            season = season,
            id = season.id,
            title = season.displayTitle(showSerialTitle),
            isSelected = season.id == selectedId,
            number = season.number,
            isPayable = season.isAutoplay,
            isPaid = isPaid,
            paymentSchedules = season.paymentSchedules,
            buySeasonUiModel = buildPurchaseAction(
                seasonId = season.id,
                isLoggedIn = isLoggedIn,
                isPaid = isPaid,
                isAutoplay = season.isAutoplay,
                paymentSchedules = season.paymentSchedules,
            )
        )
    }

    /**
     * Each argument must have the runtime type expected by `mapSeasons`, or the cast throws
     * `ClassCastException`. `selectedId` accepts any `Number`, so Long 5 becomes Int 5.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapSeasonsUntyped(
        seasons: Any,
        paidItems: Any,
        selectedId: Any,
        isLoggedIn: Any,
        showSerialTitle: Any,
    ): Any = mapSeasons(
        seasons = seasons as List<Season>,
        paidItems = paidItems as List<AvailableItem>,
        selectedId = (selectedId as Number).toInt(),
        isLoggedIn = isLoggedIn as Boolean,
        showSerialTitle = showSerialTitle as Boolean,
    )
}
