package app.catalog

import app.catalog.image.ImageUiModel
import app.metadata.ContentTags

/**
 * [ButtonCatalogItem] jest class definiującą model rozszerzający [ImageButtonCatalogItem].
 *
 * @param deeplink deeplink
 * @param isLoginRequired flaga, że jednak wymagane jest logowanie do skorzystanie z obiektu
 * @param imageUrl url obrazu
 * @param title tytuł
 * @param metaData metadane
 * @param paidProductInfo informacje o zapłacenia za [deeplink]
 * @param labelButton etykieta na przycisku
 * @param badge badge
 * @param index indeks
 * @param tilesLayout wybór layoutu
 */
class ButtonCatalogItem<DEEPLINK>(
    id: Int,
    type: CatalogItemType,
    deeplink: DEEPLINK,
    isLoginRequired: Boolean,
    imageUrl: String,
    title: String,
    lead: String,
    metaData: ContentTags,
    paidProductInfo: PaidProductInfo,
    labelButton: String,
    isPayable: Boolean,
    badge: BadgeUiModel?,
    payload: Any?,
    index: Int,
    spanCount: Int,
    showTileTitle: Boolean,
    tilesLayout: TilesLayout
) : ImageButtonCatalogItem<DEEPLINK>(
    id = id,
    deeplink = deeplink,
    isLoginRequired = isLoginRequired,
    iImageUiModel = ImageUiModel.empty(),
    imageUrl = imageUrl,
    type = type,
    title = title,
    lead = lead,
    metaData = metaData,
    paidProductInfo = paidProductInfo,
    labelButton = labelButton,
    isPayable = isPayable,
    badge = badge,
    payload = payload,
    index = index,
    spanCount = spanCount,
    showTileTitle = showTileTitle,
    tilesLayout = tilesLayout
)
