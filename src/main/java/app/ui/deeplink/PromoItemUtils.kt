/*
 * True when the model is a ButtonCatalogItem of any type argument, or its type is BANNER.
 */
package app.ui.deeplink

import app.catalog.ButtonCatalogItem
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel

fun <DEEPLINK> CatalogItemUiModel<DEEPLINK>.isBannerOrDeeplink() =  this is ButtonCatalogItem<*> || type == CatalogItemType.BANNER
