/*
 * Holds the live tile being shown and keeps it current: updateChannel fetches its programme
 * through the helper, posts the rebuilt tile, and schedules another updateChannel for after that
 * programme ends, so updates chain until subscriptions are cleared. refresh and updateCurrent
 * reuse the last posted tile and do nothing before the first post.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.catalog.CatalogItemUiModel
import app.catalog.items.ProductTileUiModel

class LiveChannelViewModel(
    private val tvpLiveHelper: LiveChannelHelper
) : ViewModel() {
    private val currentItem = MutableLiveData<CatalogItemUiModel<*>>()
    val currentItemLiveData: LiveData<CatalogItemUiModel<*>> = currentItem


    fun clearSubscriptions() {
        tvpLiveHelper.clearSubscriptions()
    }

    fun refresh() {
        updateCurrent()
    }

    fun updateCurrent() {
        // When currentItem.value is null, nothing is requested.
        val item = currentItem.value ?: return
        updateChannel(item)
    }

    fun updateChannel(item: CatalogItemUiModel<*>) {
        if (item !is ProductTileUiModel<*>) return

        tvpLiveHelper.updateCurrentChannel(item) { newItem ->
            currentItem.postValue(newItem)
            tvpLiveHelper.subscribeDelayedUpdate(newItem) {
                updateChannel(newItem)
            }
        }
    }
}
