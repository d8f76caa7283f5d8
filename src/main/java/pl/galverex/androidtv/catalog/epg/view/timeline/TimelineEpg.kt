/*
 * Horizontal RecyclerView that shows one day's time slots from TimelineAdapter. It never takes
 * focus, suppresses scrolling toward focused children and keeps no cache of off-screen views.
 */
package pl.galverex.androidtv.catalog.epg.view.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.galverex.androidtv.catalog.epg.layoutmanager.CoreLinearLayoutManager

open class TimelineEpg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = object : CoreLinearLayoutManager(context, HORIZONTAL, false) {
            override fun onRequestChildFocus(
                parent: RecyclerView,
                state: State,
                child: View,
                focused: View?
            ): Boolean {
                // Returning true suppresses the layout manager's default scroll toward a child
                // that requests focus.
                return true
            }
        }

        isFocusable = false
        setItemViewCacheSize(0)

        initAdapter()
    }

    fun initAdapter() {
        adapter = TimelineAdapter().apply {
            loadTimeSlots()
        }
    }
}
