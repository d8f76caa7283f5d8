/*
 * Attaches a leanback ObjectAdapter to a RecyclerView through an ItemBridgeAdapter, reusing an
 * existing bridge when one is attached. Decorations are cleared and re-added on reuse, and both
 * decoration helpers swallow exceptions.
 */
package catalog.util

import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.tv.rows.PresenterRowAdapter

fun RecyclerView.attachAdapter(
    presenterAdapter: ObjectAdapter,
    itemDecoration: ItemDecoration? = null,
    maxPrefetchItems: Int = 0,
    animateChanges: Boolean = false
): ItemBridgeAdapter {
    // No bridge yet: a new one is built and set; otherwise the existing bridge is kept and only
    // its ObjectAdapter is replaced, returning that same bridge.
    return if (adapter == null || adapter !is ItemBridgeAdapter) {
        presenterAdapter.createBridgeAdapter(maxPrefetchItems, animateChanges).also { adapter ->
            addItemDecorationSafely(itemDecoration)
            this.adapter = adapter
        }
    } else {
        // Clearing first keeps repeated binds from stacking the same spacing decoration.
        clearItemDecorations()
        addItemDecorationSafely(itemDecoration)
        (this.adapter as? ItemBridgeAdapter)?.setAdapter(presenterAdapter)
        this.adapter as ItemBridgeAdapter
    }
}

fun RecyclerView.attachAdapterInPlace(
    presenterAdapter: ObjectAdapter,
    itemDecoration: ItemDecoration? = null,
    maxPrefetchItems: Int = 0,
    animateChanges: Boolean = false
): ItemBridgeAdapter {
    return if (adapter == null || adapter !is ItemBridgeAdapter) {
        presenterAdapter.createBridgeAdapter(maxPrefetchItems, animateChanges).also { adapter ->
            addItemDecorationSafely(itemDecoration)
            // swapAdapter keeps the RecycledViewPool and, with false, keeps current item views for
            // rebinding instead of discarding them.
            swapAdapter(adapter, false)
        }
    } else {
        clearItemDecorations()
        addItemDecorationSafely(itemDecoration)
        (this.adapter as? ItemBridgeAdapter)?.setAdapter(presenterAdapter)
        this.adapter as ItemBridgeAdapter
    }
}

fun ObjectAdapter.createBridgeAdapter(
    maxPrefetchItems: Int = 0,
    animateChanges: Boolean = false
): ItemBridgeAdapter {
    return PresenterRowAdapter(this).apply {
        FocusHighlightHelper.setupBrowseItemFocusHighlight(this, maxPrefetchItems, animateChanges)
    }
}

fun RecyclerView.clearItemDecorations() {
    runCatching {
        // Removes index 0 until none remain; an exception ends the loop silently, possibly leaving
        // some decorations.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }
}

fun RecyclerView.addItemDecorationSafely(itemDecoration: ItemDecoration?) {
    runCatching { itemDecoration?.let { addItemDecoration(it) } }
}
