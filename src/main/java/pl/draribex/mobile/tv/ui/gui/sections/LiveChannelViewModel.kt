package pl.draribex.mobile.tv.ui.gui.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import androidx.lifecycle.p0_2
import app.catalog.CatalogItemUiModel
import app.catalog.items.ProductTileUiModel

class LiveChannelViewModel(
    private val tvpLiveHelper: LiveChannelHelper
) : p0_2() {
    private val currentItem = a0_2<CatalogItemUiModel<*>>()
    val currentItemLiveData: LiveData<CatalogItemUiModel<*>> = currentItem


    fun clearSubscriptions() {
        tvpLiveHelper.clearSubscriptions()
    }

    fun refresh() {
        updateCurrent()
    }

    fun updateCurrent() {
        // When currentItem.e() returns null, nothing is requested.
        val item = currentItem.e() ?: return
        updateChannel(item)
    }

    /**
     * Each result is stored in currentItem, and a refresh is scheduled for that programme's end.
     * Updates therefore repeat programme after programme while end times stay usable.
     */
    fun updateChannel(item: CatalogItemUiModel<*>) {
        if (item !is ProductTileUiModel<*>) return

        tvpLiveHelper.updateCurrentChannel(item) { newItem ->
            currentItem.l(newItem)
            tvpLiveHelper.subscribeDelayedUpdate(newItem) {
                updateChannel(newItem)
            }
        }
    }
}
