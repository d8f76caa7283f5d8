/*
 * Sets of content and catalog types that count as OTT, with extension properties that check
 * membership against them. isPlayableLive uses ProgressCalculator to test whether the server time
 * falls between primaryImage and secondaryImage. getDisplayTitle swaps in a translated placeholder
 * for OttProgramme content.
 */
package pl.draribex.mobile.tv.utils

import app.res.R
import pl.galverex.android.i18n.TranslationManager
import playback.Content2
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.model.programme.OttProgramme

val ottContentTypes = setOf(Content2.ContentType.OTT_LIVE, Content2.ContentType.OTT_PROGRAMME)

val ottProductTypes = setOf(CatalogItemType.OTT_LIVE, CatalogItemType.OTT_PROGRAMME)

/**
 * The result is false unless live is true. For OTT_LIVE inside the window, trailerAvailable false
 * gives true, true gives false, and null falls to the last branch, which gives true. Any other
 * type is true only when the current time is inside the window.
 */
val <DEEPLINK> CatalogItemUiModel<DEEPLINK>.isPlayableLive: Boolean
    get() = live && when {
        type == CatalogItemType.OTT_LIVE && ProgressCalculator.isNowWithin(primaryImage, secondaryImage)
                && trailerAvailable == false -> true
        type == CatalogItemType.OTT_LIVE && ProgressCalculator.isNowWithin(primaryImage, secondaryImage)
                && when (trailerAvailable){
            true -> {
                true
            }
            else -> { false }
        } -> false
        else -> ProgressCalculator.isNowWithin(primaryImage, secondaryImage)
    }

/**
 * Every OttProgramme shows the i18n_epg_empty_program text, whatever its own title holds.
 */
fun Content2.getDisplayTitle(): String =
    if (this is OttProgramme) TranslationManager.getStringById(R.string.i18n_epg_empty_program) else title

val Content2.ContentType.isOttContentType: Boolean
    get() = this in ottContentTypes

val CatalogItemType.isOttProductType: Boolean
    get() = this in ottProductTypes

val Content2.ContentType.isOttLive: Boolean
    get() = this == Content2.ContentType.OTT_LIVE
