/*
 * Hosts a horizontal pager of DeeplinkEntry items above a container that shows a submenu fragment
 * for the chosen entry. The layout is inflated in onCreateView, and every view-based helper looks
 * its widget up again through view, so each does nothing or returns null when there is no view.
 * Selecting an entry goes through showItemSubmenu, whether it comes from the container's page
 * listener or from selectItemAt. There a subclass builds a fragment with createFragment, and
 * replaceSubmenu swaps it into the submenu container, tagged with the entry's id.
 */
package pl.galverex.androidtv.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ObjectAdapter
import deeplink.DeeplinkEntry
import catalog.util.LayoutDirectionHelper
import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer

abstract class ViewPagerFragment<T> : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_view_pager, container, false)
    }

    override fun onDestroyView() {
        // Clears the grid's adapter on view teardown so the grid and the adapter no longer stay
        // linked.
        view?.findViewById<HorizontalGridView>(ViewIds.viewPagerVerticalGridView)?.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ViewPagerContainer>(ViewIds.viewPagerView)?.let(
            LayoutDirectionHelper::setMenuFocus
        )
        // The container reports a selected entry here and gets back the Boolean from
        // showItemSubmenu, which is false when no fragment was built.
        view.findViewById<ViewPagerContainer>(ViewIds.viewPagerView)?.setPageListener(object : ViewPagerContainer.PageListener<T> {
            override fun onItemSelected(viewPagerItem: DeeplinkEntry<T>): Boolean {
                    return showItemSubmenu(viewPagerItem)
            }

        })
    }

    /**
     * Returning null means the entry has no submenu: replaceSubmenu then changes nothing and
     * reports false.
     */
    abstract fun createFragment(item: T): Fragment?

    fun setTitle(title: String) {
        view?.findViewById<TextView>(ViewIds.viewPagerTitle)?.apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    /**
     * Read from the container on each access; null when the view or the container is absent.
     */
    val viewPagerAdapter: ObjectAdapter?
        get() {
            return view?.findViewById<ViewPagerContainer>(ViewIds.viewPagerView)?.viewPagerAdapter
        }

    fun showItemSubmenu(item: DeeplinkEntry<T>): Boolean {
        val fragment = createFragment(item.item)
        return replaceSubmenu(item.id.toString(), fragment)
    }

    /**
     * A fragment already registered under tag is put back instead of the new one. commit only
     * schedules the replacement, so true means it was queued, not yet shown.
     */
    fun replaceSubmenu(tag: String, fragment: Fragment?): Boolean {
        fragment?.let { fragmentObj ->
            childFragmentManager.findFragmentByTag(tag)?.let {
                childFragmentManager.beginTransaction().replace(
                    ViewIds.submenuContainer, it
                ).commit()
            } ?: run {
                childFragmentManager.beginTransaction().replace(
                    ViewIds.submenuContainer, fragmentObj
                ).commit()
            }
        } ?: return false

        return true
    }

    fun selectItemAt(position: Int) {
        val viewPagerPresenter =
            (view?.findViewById<ViewPagerContainer>(ViewIds.viewPagerView))?.getViewPagerPresenter<T>()
        var selectionChanged = false
        // Only positions below the adapter size are used, and with no adapter the size counts as
        // 0. The submenu is rebuilt only when selectedIndex differs from the entry's id: with
        // selectedIndex at 5 and an entry whose id is 5, selecting it again does nothing.
        if (position < (viewPagerAdapter?.size() ?: 0)) {
            (viewPagerAdapter?.get(position) as? DeeplinkEntry<T>)?.let {
                if (viewPagerPresenter?.selectedIndex?.get() != it.id) {
                    viewPagerPresenter?.selectedIndex?.set(it.id)
                    selectionChanged = true
                }

                if (selectionChanged) {
                    showItemSubmenu(it)
                }
            }
        }
    }

    fun setItems(items: List<DeeplinkEntry<T>>) {
        view?.findViewById<ViewPagerContainer>(ViewIds.viewPagerView)?.setItems(items)
    }
}
