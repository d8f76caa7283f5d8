/*
 * Loads purchased payments page by page for the purchased grid, reporting analytics as the
 * MyListPurchased screen. init starts the first page at construction; PaginatedViewModel asks
 * createPageRequest for later pages.
 */
package pl.draribex.mobile.tv.ui.gui.purchased

import app.analytics.AnalyticsController
import app.analytics2.AppScreen
import app.model.Pagination
import app.ui.events.SectionClickListener
import io.reactivex.Single
import scheduler.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.domain.interactor.ixdador.purchased.FilterPurchasedPaymentsUseCase
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.gui.core.pagination.PaginatedViewModel
import pl.draribex.mobile.tv.ui.model.SectionItemUiModel

class PurchasedViewModel(
        private val getPurchasedVideoListUseCase: FilterPurchasedPaymentsUseCase,
        analyticsController: AnalyticsController)
    : PaginatedViewModel(analyticsWrapper = AnalyticsWrapper(analyticsController = analyticsController, screenName = AppScreen.MyListPurchased)), SectionClickListener {

    companion object {
        const val PAGE_SIZE = 50
    }

    init {
        fetchFirstPage()
    }

    override fun createPageRequest(currentPageNumber: Int, pageSize: Int): Single<Pagination<SectionItemUiModel>> {
        // pageSize is not used; each request asks for PAGE_SIZE, 50 items. The use case and the
        // mapping run on the io scheduler, since map comes before observeOn, and only the result
        // arrives on the main thread.
        return getPurchasedVideoListUseCase.getPurchasedPayments(currentPageNumber, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map { pagination -> Pagination(pagination.firstResult, pagination.maxResults, pagination.totalCount, PurchasedItemMapper.toVideoItems(pagination.items)) }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
