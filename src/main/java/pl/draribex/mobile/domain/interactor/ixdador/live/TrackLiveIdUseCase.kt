package pl.draribex.mobile.domain.interactor.ixdador.live

import app.model.Destination
import playback.Content2
import repository.MenuApi
import io.reactivex.Observable

/**
 * If the first OTT live entry has a non-numeric itemId, the result is NO_LIVE_ID. Later entries
 * are not tried.
 */
class TrackLiveIdUseCase(private val mainMenuRepo: MenuApi) {

    // Id of the first OTT live entry in the main menu, or NO_LIVE_ID when there is none
    val liveId: Observable<Int>
        get() = mainMenuRepo.observeMenu()
            .map { menu ->
                menu.menuItems.firstOrNull { (it.deeplink as? Destination.Detail)?.type == Content2.ContentType.OTT_LIVE }
                    ?.let { it.deeplink as? Destination.Detail }
                    ?.itemId?.toIntOrNull() ?: NO_LIVE_ID
            }

    companion object {
        /**
         * IsLiveTrackingActiveUseCase compares against the literal -1, so this value must stay -1.
         */
        const val NO_LIVE_ID = -1
    }
}
