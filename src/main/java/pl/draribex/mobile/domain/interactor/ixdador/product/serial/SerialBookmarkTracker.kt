/*
 * Holds a catalog repository, a bookmark repository and a paid-access checker as constructor
 * dependencies, and declares nothing else.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.serial

import pl.draribex.mobile.domain.interactor.ixdador.payments.CheckPaidAccess
import repository.BookmarkApi
import repository.CatalogApi

class SerialBookmarkTracker(
    private val repo: CatalogApi,
    private val bookmarkRepo: BookmarkApi,
    private val trackPaidProductsWithLoginStateUseCase: CheckPaidAccess
) {
}
