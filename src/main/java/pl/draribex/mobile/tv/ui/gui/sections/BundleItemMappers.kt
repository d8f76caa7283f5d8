/*
 * Converts domain bundles into the catalog's paid items, reusing the type, layout and item
 * converters of ContentSectionMappers for the bundle's fields and its elements. Payment offers go
 * through the private toProductOffer, which rebuilds each agreement version with its agreement.
 * The price in paidProductInfo is taken from the source offers' price, not from the converted
 * offers.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import app.agreement.model.Agreement
import app.agreement.model.AgreementVersion
import app.agreement.model.ProductOffer
import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration
import app.catalog.PaidProductInfo
import app.content.PaidItem
import app.home.BundleItem
import app.home.ContentItem
import app.model.Destination
import app.payment.PaymentOffer
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toCatalogItemModel

/**
 * The bundles of a section as catalog items, in order; items that are not bundles are left out. A
 * bundle the user has (collapsed) is paid; its price is the lowest of its payment offers. Its
 * elements, as catalog items, go in the payload.
 */
fun toCatalogItems(items: List<ContentItem>): List<PaidItem<Destination>> =
    items.filterIsInstance<BundleItem>().map { bundle ->
        PaidItem(
            itemId = bundle.index,
            type = bundle.type.toCatalogItemType(),
            target = bundle.deeplink,
            title = bundle.title,
            image = bundle.image,
            lead = bundle.lead,
            durationDays = 0,
            visible = bundle.visible ?: false,
            elements = emptyList(),
            paymentSchedules = bundle.paymentSchedules.map { it.toProductOffer() },
            isPaid = bundle.collapsed,
            paidProductInfo = PaidProductInfo(
                isPaid = bundle.collapsed,
                isPayable = bundle.paymentSchedules.isNotEmpty(),
                available = bundle.collapsed,
                availableTill = null,
                price = bundle.paymentSchedules.minOfOrNull { it.price }
            ),
            playable = false,
            badge = null,
            payload = bundle.elements.mapNotNull {
                // Every element is converted with the same fixed arguments and then turned into a
                // catalog item by toProgrammeItem. Elements for which toCatalogItemModel gives
                // null are dropped, so the payload can be shorter than bundle.elements.
                it.toCatalogItemModel(
                    "16x9", false, tilesLayout = TilesLayout.NOT_KNOWN, titleDecoration = TitleDecoration.NONE
                )?.toProgrammeItem()
            },
            isNew = false,
            tilesLayout = bundle.tilesLayout.toCatalogLayout()
        )
    }

/**
 * Copies one payment offer field by field: createdAt becomes timestamp and active becomes enabled,
 * while label and prices pass through unchanged.
 */
private fun PaymentOffer.toProductOffer(): ProductOffer = ProductOffer(
    id = id,
    since = since,
    till = till,
    timestamp = createdAt,
    type = type,
    enabled = active,
    position = price,
    agreementVersion = agreementVersion.map {
        // The arguments are positional, so their order must follow the AgreementVersion and
        // Agreement constructors; one version is built per entry, in the same order.
        AgreementVersion(
            it.id, it.content, it.value, it.description, it.since,
            Agreement(it.agreement.id, it.agreement.name, it.agreement.obligatory, it.agreement.rank, it.agreement.type)
        )
    },
    label = label,
    prices = prices
)
