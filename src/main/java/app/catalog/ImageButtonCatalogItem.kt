package app.catalog

import app.catalog.image.CatalogImageModel
import ui.preview.AvailabilityStatus
import app.metadata.ContentTags

/**
 * [ImageButtonCatalogItem] jest class definiującą model rozszerzający [ItemPresenter].
 *
 * @param deeplink deeplink
 * @param isLoginRequired flaga, że jednak wymagane jest logowanie do skorzystanie z obiektu
 * @property imageUrl url obrazu
 * @param title tytuł
 * @param metaData metadane
 * @param paidProductInfo informacje o zapłacenia za [deeplink]
 * @property labelButton etykieta na przycisku
 * @param badge badge
 * @param index indeks
 * @param tilesLayout wybór layoutu
 */
open class ImageButtonCatalogItem<DEEPLINK>(
    id: Int,
    deeplink: DEEPLINK,
    isLoginRequired: Boolean,
    iImageUiModel: CatalogImageModel,
    val imageUrl: String,
    type: CatalogItemType,
    title: String?,
    lead: String,
    metaData: ContentTags,
    paidProductInfo: PaidProductInfo,
    val labelButton: String,
    isPayable: Boolean,
    badge: BadgeUiModel?,
    payload: Any?,
    index: Int,
    spanCount: Int,
    showTileTitle: Boolean,
    tilesLayout: TilesLayout
) : CatalogItemUiModel<DEEPLINK>(
    0,
    id,
    type,
    deeplink,
    iImageUiModel,
    0,
    isLoginRequired,
    0,
    title.orEmpty(),
    lead,
    "",
    metaData,
    paidProductInfo,
    AvailabilityStatus.UNKNOWN,
    0,
    isPayable,
    badge,
    payload,
    index,
    spanCount,
    showTileTitle,
    tilesLayout = tilesLayout
)
