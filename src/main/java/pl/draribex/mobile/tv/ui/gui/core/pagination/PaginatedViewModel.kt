/*
 * Loads a list one page at a time and keeps every page fetched so far in one LiveData list.
 * Subclasses supply the request through createPageRequest and call fetchFirstPage to start. While
 * the total count has not been reached, the list ends with a PlaceholderUiModel. Each fetch
 * appends its page and removes the placeholder left by the previous page.
 */
package pl.draribex.mobile.tv.ui.gui.core.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import logging.Logger
import app.model.Pagination
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.model.PlaceholderUiModel
import pl.draribex.mobile.tv.ui.model.SectionItemUiModel

abstract class PaginatedViewModel(
    protected val pageSize: Int = 50,
    analyticsWrapper: AnalyticsWrapper? = null
) : BaseScreenViewModel(analyticsWrapper) {

    /**
     * Starts as an empty list, so the non-null assertions in fetchNextPage and hasMorePages hold
     * before any page arrives.
     */
    private val items = MutableLiveData<List<Any>>(emptyList())

    protected abstract fun createPageRequest(firstItem: Int, size: Int): Single<Pagination<SectionItemUiModel>>

    protected fun fetchFirstPage() {
        fetch(0)
    }

    // Starts at the load-more placeholder's place; mergeItems drops the placeholder before appending the page
    fun fetchNextPage() {
        fetch(items.value!!.size - 1)
    }

    /**
     * Any index above zero marks a follow-up page, so mergeItems removes the trailing placeholder
     * before it appends the new items.
     */
    private fun fetch(firstItemIndex: Int) {
        createPageRequest(firstItemIndex, pageSize)
            .map { collectPageItems(it) }
            .subscribe({ freshItems: List<Any> -> mergeItems(freshItems, firstItemIndex > 0) }, { Logger.logError(it) })
            .addTo(disposables)
    }

    fun getItems(): LiveData<List<Any>> {
        return items
    }

    private fun collectPageItems(page: Pagination<SectionItemUiModel>): List<Any> {
        // Example with totalCount 120 and pageSize 50: page one gives 0+50<120, so 51 entries.
        // Page two gives 51+50<120, so 50+51=101. Page three gives 101+20, which is not below 120,
        // so no placeholder is added and the list ends at 120.
        val result = if (hasMorePages(page)) ArrayList<Any>(page.items).apply { add(PlaceholderUiModel()) } else page.items
        return result
    }

    /**
     * The current size includes a trailing placeholder if one is present, and it is compared with
     * the server's totalCount.
     */
    protected fun hasMorePages(page: Pagination<*>): Boolean {
        return items.value!!.size + page.items.size < page.totalCount
    }

    /**
     * Edits a copy and then assigns it, so observers receive a new list instance. If the value is
     * null, nothing happens.
     */
    private fun mergeItems(newItems: List<Any>, removeLast: Boolean) {
        items.value?.toMutableList()?.apply {
            if (removeLast) {
                removeAt(size - 1)
            }
            addAll(newItems)
            items.value = this
        }
    }
}
