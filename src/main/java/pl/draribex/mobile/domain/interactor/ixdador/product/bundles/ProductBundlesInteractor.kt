package pl.draribex.mobile.domain.interactor.ixdador.product.bundles

import app.bundle.Bundle
import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration
import app.home.BundleItem
import app.home.BundleSection
import app.model.Destination
import io.reactivex.Single
import repository.ItemApi

/**
 * Loads the bundles screen: every bundle of the item repository, in server order, as one untitled
 * section. Each bundle becomes a BundleItem indexed by the bundle id, whose elements are the
 * bundle's items.
 */
class ProductBundlesInteractor(
    private val repo: ItemApi
) {

    fun loadBundles(): Single<BundleSection> =
        repo.getAllItems().map { bundles ->
            BundleSection(
                title = null,
                bundles = bundles.map { it.toBundleItem() },
                expanded = null,
                tilesLayout = TilesLayout.NOT_KNOWN,
                titleDecoration = TitleDecoration.NONE
            )
        }

    private fun Bundle.toBundleItem(): BundleItem =
        BundleItem(
            index = id,
            type = type,
            deeplink = Destination.Detail(type, id.toString()),
            title = title,
            image = image3x4Uri,
            lead = description,
            elementCount = items.orEmpty().size,
            expandable = true,
            elements = items.orEmpty(),
            paymentSchedules = paymentSchedules,
            highlighted = false,
            artwork16x9 = artwork16x9Uri,
            artwork1x1 = artwork1x1Uri,
            tilesLayout = tilesLayout
        )
}
