/*
 * Routes an item selected in a preview to one of the host's callbacks: the deeplink, section or
 * details handler. openItem chooses the path by item type. Programme-like items go through
 * openProgramme, which prefers a deeplink when the destination has a known screen. Other
 * non-section items first tear the preview down through destroyPreview and then open details.
 * Every details path ends in handleOpenDetails, the only required navigation callback; the
 * deeplink and section callbacks are optional and are skipped when null.
 */
package app.preview2

import android.content.Context
import app.agreement.model.ProgrammeListItem
import app.catalog.CatalogItemType
import app.catalog.ItemSource
import logging.Logger
import app.model.Destination
import app.model.Screen
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams

class PreviewNavigator(
    val context: Context,
    val destroyPreview: () -> Unit,
    val deeplinkCallback: ((Destination) -> Unit)? = null,
    val handleOpenDetails: (Int, VideoPreviewParams?, Boolean, String?) -> Unit,
    val sectionCallback: ((Int) -> Unit)? = null
) {
    /**
     * Opens item as a deeplink, a section or its details.
     */
    fun openItem(
        itemId: Int,
        type: CatalogItemType,
        destination: Destination?,
        isOnLineChannel: Boolean,
        videoPreviewParams: VideoPreviewParams?,
        source: ItemSource?,
        hasParentalControl: Boolean = false,
        sourcePage: String? = null
    ) {
        Logger.d("$destination $itemId")
        when {
            // Because && binds tighter than ||, the ProgrammeListItem.none check applies only to
            // OTT_PROGRAMME. These types are routed by destination and never destroy the preview
            // first.
            type == CatalogItemType.EMPTY_PROGRAMME ||
                    type == CatalogItemType.OTT_PROGRAMME && itemId == ProgrammeListItem.none ||
                    type == CatalogItemType.BANNER || type == CatalogItemType.MORE -> {
                openProgramme(
                    itemId,
                    destination,
                    type,
                    isOnLineChannel,
                    videoPreviewParams,
                    hasParentalControl
                )
            }
            // Sections go only to sectionCallback; nothing happens if it is null.
            type == CatalogItemType.SECTION -> onSectionSelected(itemId)
            else -> openAfterDestroy(
                itemId,
                type,
                isOnLineChannel,
                videoPreviewParams,
                source,
                hasParentalControl,
                sourcePage
            )
        }
    }

    private fun openAfterDestroy(
        itemId: Int,
        type: CatalogItemType,
        isOnLineChannel: Boolean,
        videoPreviewParams: VideoPreviewParams?,
        source: ItemSource?,
        hasParentalControl: Boolean = false,
        sourcePage: String? = null
    ) {
        // destroyPreview runs first, so the preview is already torn down when handleOpenDetails is
        // called.
        destroyPreview.invoke()
        openDetails(itemId, videoPreviewParams, hasParentalControl, sourcePage)
    }

    /**
     * A destination counts only when its screen is non-null and not Screen.unknown.
     */
    private fun isKnownType(screen: Screen?) =
        screen != null && screen != Screen.unknown

    private fun openProgramme(
        itemId: Int,
        destination: Destination?,
        type: CatalogItemType,
        isOnLineChannel: Boolean,
        videoPreviewParams: VideoPreviewParams?,
        hasParentalControl: Boolean = false
    ) {
        when {
            // The !! rests on isKnownType being false for a null destination. With a missing or
            // unknown screen, the item opens by its own itemId instead.
            isKnownType(destination?.screen) -> openDeeplink(
                destination!!, videoPreviewParams, hasParentalControl
            )
            else -> openDetails(itemId, videoPreviewParams, hasParentalControl)
        }
    }

    private fun openDeeplink(
        destination: Destination,
        videoPreviewParams: VideoPreviewParams?,
        hasParentalControl: Boolean = false
    ) {
        // A detail screen casts the destination to Destination.Detail and uses its itemId through
        // toInt() in place of the item's id. Any other known screen goes to deeplinkCallback and
        // is dropped if that callback is null.
        when (destination.screen) {
            Screen.detail -> openDetails(
                (destination as Destination.Detail).itemId.toInt(),
                videoPreviewParams,
                hasParentalControl
            )
            else -> deeplinkCallback?.invoke(destination)
        }
    }

    private fun openDetails(
        itemId: Int,
        videoPreviewParams: VideoPreviewParams?,
        hasParentalControl: Boolean,
        sourcePage: String? = null
    ) {
        // This is the single exit for every details path. sourcePage stays null unless it arrived
        // through openAfterDestroy.
        handleOpenDetails.invoke(itemId, videoPreviewParams, hasParentalControl, sourcePage)
    }

    private fun onSectionSelected(id: Int) {
        // A null sectionCallback makes this a no-op.
        sectionCallback?.invoke(id)
    }
}
