/*
 * Presents tabs as data-bound cards and tracks which one is selected by its id in an observable
 * integer. Clicks go through selectTab, and so does focus when selectOnFocus is set. selectTab
 * asks the listener before changing the selection. Focus changes are also forwarded to the
 * listener and mirrored in the view's selected state.
 */
package app.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import deeplink.DeeplinkEntry
import app.catalog.binding.ViewPagerCardBinding
import pl.galverex.androidtv.catalog.presenter.BasePresenter
import pl.galverex.androidtv.catalog.presenter.DataBindingViewHolder

class TabPresenter<T>(var listener: TabListener<T>? = null, var selectOnFocus: Boolean = false)
    : BasePresenter<DeeplinkEntry<T>, ViewPagerCardBinding>() {
    /**
     * Holds the selected tab's id, which stays -1 until a tab is selected.
     */
    val selectedIndex = ObservableInt(-1)

    fun findTab(tabList: List<DeeplinkEntry<T>>): DeeplinkEntry<T>? {
        // Returns null when no tab in the list has the selected id.
        return tabList.firstOrNull { it.id == selectedIndex.get() }
    }

    override fun createBinding(parent: ViewGroup?): ViewPagerCardBinding {
        val inflater = LayoutInflater.from(parent?.context)
        return ViewPagerCardBinding.inflate(inflater)
    }

    override fun bindItem(viewHolder: DataBindingViewHolder<ViewPagerCardBinding>, item: DeeplinkEntry<T>?) {
        if (item == null) {
            return
        }
        item.bindTo(selectedIndex)
        viewHolder.binding.setViewModel(item)
        viewHolder.binding.root.setOnFocusChangeListener { v, hasFocus -> onFocusChange(item, v, hasFocus) }
        viewHolder.binding.root.setOnClickListener { v -> onItemClick(item, v) }
    }

    private fun onFocusChange(tab: DeeplinkEntry<T>, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            listener?.onFocusGained(tab)
        } else {
            listener?.onFocusLost(tab)
        }
        // The listener hears about the focus gain before any selection it triggers.
        if (selectOnFocus && hasFocus) {
            selectTab(tab)
        }
        view.isSelected = hasFocus
    }

    private fun onItemClick(tab: DeeplinkEntry<T>, view: View) {
        selectTab(tab)
    }

    fun selectTab(tab: DeeplinkEntry<T>?) {
        if (tab == null || selectedIndex.get() == tab.id) {
            return
        }
        // Without a listener nothing is ever selected, since a null result is not true.
        if (listener?.canSelect(tab) == true) {
            selectedIndex.set(tab.id)
        }
    }

    interface TabListener<T> {
        fun canSelect(tab: DeeplinkEntry<T>): Boolean
        fun onFocusGained(tab: DeeplinkEntry<T>)
        fun onFocusLost(tab: DeeplinkEntry<T>)
    }
}
