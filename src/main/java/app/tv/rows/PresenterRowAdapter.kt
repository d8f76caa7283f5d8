/*
 * Leanback ItemBridgeAdapter that gives catalog tiles a separate view type for each tile ratio
 * while they share one presenter. Setting an adapter builds a presenter mapper from that adapter's
 * PresenterSelector. Each presenter sits at its plain index and at every encoded index for the
 * ratios from PlayerFactoryHolder. getItemViewType then encodes the base type with the ratio found
 * for each CatalogItemUiModel.
 */
package app.tv.rows

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import app.catalog.CatalogItemUiModel
import tiles.PlayerFactoryHolder

class PresenterRowAdapter(
    adapter: ObjectAdapter? = null,
    presenterSelector: PresenterSelector? = null
) : ItemBridgeAdapter(adapter, presenterSelector) {

    private var objectAdapter: ObjectAdapter? = null

    /**
     * The base type is the presenter index from super; non-catalog items, and positions with no
     * stored adapter, keep it unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val item = objectAdapter?.get(position)
        val viewType = super.getItemViewType(position)
        return if (item != null) {
            resolveViewType(item, viewType)
        } else {
            viewType
        }
    }

    override fun setAdapter(adapter: ObjectAdapter?) {
        // Same-instance calls return early and skip rebuilding the mapper.
        if (adapter === objectAdapter) {
            return
        }
        // Stored and mapped before super.setAdapter, so the lookups in getItemViewType and the
        // mapper are ready when the base adapter starts using the items.
        objectAdapter = adapter
        updatePresenters(adapter?.presenterSelector)
        super.setAdapter(adapter)
    }

    private fun fillPresenters(
        presenters: Array<Presenter?>,
        presenterIndex: Int,
        presenter: Presenter
    ): Array<Presenter?> {
        for (ratio in PlayerFactoryHolder.ratioProvider().all) {
            presenters[encodeViewType(presenterIndex, ratio.width, ratio.height)] = presenter
        }
        return presenters
    }

    // Combines the presenter index with the tile ratio so each ratio gets its own view type.
    private fun encodeViewType(presenterIndex: Int, width: Int, height: Int): Int {
        // Stays unique only while width and height are below 100. Presenter 2 with ratio 16x9
        // gives 20000 + 1600 + 9 = 21609.
        return (presenterIndex * 10000) + (width * 100) + height
    }

    private fun basePresenterType(selector: PresenterSelector?): Int {
        // Sized one block of 10000 past the last presenter index. Two presenters give 30000 slots,
        // enough for codes up to 19999. A null selector gives 0.
        return (selector?.presenters?.size?.plus(1) ?: 0) * 10000
    }

    private fun resolveViewType(item: Any, defaultViewType: Int): Int {
        return if (item is CatalogItemUiModel<*>) {
            // The ratio is looked up from the item's axes, and findOrDefault supplies a fallback
            // when they match no known ratio.
            val ratio = PlayerFactoryHolder.ratioProvider().findOrDefault(item.xAxis, item.yAxis)
            encodeViewType(defaultViewType, ratio.width, ratio.height)
        } else {
            defaultViewType
        }
    }

    private fun updatePresenters(selector: PresenterSelector?) {
        val presenterCount = basePresenterType(selector)
        val presenters = buildPresenters(selector, presenterCount)
        setPresenterMapper(presenters.toCollection(ArrayList()))
    }

    private fun buildPresenters(selector: PresenterSelector?, size: Int): Array<Presenter?> {
        // Without a selector the mapper ends up empty.
        val presenterSelector = selector ?: return arrayOfNulls(0)
        var presenters: Array<Presenter?> = arrayOfNulls(size)
        for ((index, presenter) in presenterSelector.presenters.withIndex()) {
            presenters[index] = presenter
            presenters = fillPresenters(presenters, index, presenter)
        }
        return presenters
    }
}
