package pl.galverex.androidtv.catalog.ui.activity.action

import androidx.fragment.app.FragmentActivity
import app.catalog.CatalogItemUiModel
import io.reactivex.disposables.Disposable
import schedule.SelectionState

/**
 * What a catalog screen does with its items: open them, show their details or options, and keep
 * the item a deep link points at.
 */
interface CatalogItemAction<DEEPLINK> {

    var catalogDisposable: Disposable?

    var sortingState: SelectionState?

    fun getHostActivity(): FragmentActivity

    fun setDeepLinkItem(item: CatalogItemUiModel<DEEPLINK>?)

    fun openItem(item: CatalogItemUiModel<*>?, autoplay: Boolean = true)

    fun showItemDetails(item: CatalogItemUiModel<*>?)

    fun showItemOptions(item: CatalogItemUiModel<*>)

    fun updateItemState(isAddedNow: Boolean, item: CatalogItemUiModel<*>)
}
