/*
 * Wraps a bundle as a ContentItem and keeps bundle-only data (element count, contained Content2
 * elements and payment offers) on the subclass.
 */
package app.home

import app.bundle.CatalogSection.TilesLayout
import app.model.Destination
import app.payment.PaymentOffer
import playback.Content2
import playback.Content2.ContentType
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionFilter

/**
 * By position, lead becomes ContentItem.description, expandable passes through, and extra and
 * subtitle are null. collapsed is the only var here and defaults to false, so it can change after
 * construction.
 */
class BundleItem(
    index: Int,
    type: ContentType,
    deeplink: Destination,
    title: String,
    image: String,
    lead: String,
    val elementCount: Int,
    expandable: Boolean,
    val elements: List<Content2>,
    val paymentSchedules: List<PaymentOffer>,
    var collapsed: Boolean = false,
    highlighted: Boolean,
    artwork16x9: String,
    artwork1x1: String,
    tilesLayout: TilesLayout
) : ContentItem(
    index,
    type,
    deeplink,
    title,
    image,
    "",
    0,
    0,
    expandable,
    emptyList(),
    null,
    "",
    lead,
    SectionFilter.createEmpty(),
    "",
    null,
    highlighted,
    null,
    artwork16x9,
    artwork1x1,
    tilesLayout = tilesLayout
)
