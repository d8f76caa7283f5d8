/*
 * Fans scroll and edge events from the EPG grid out to registered listeners. A read-write lock
 * guards the list, so several events can be delivered at the same time while adds and removes
 * wait. At an edge the stored offset is sent negated for the left edge and unchanged for the
 * right; with offset 3, the left edge reports -3 and the right edge reports 3.
 */
package pl.galverex.androidtv.catalog.presenter.epg

import logging.Logger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import pl.galverex.androidtv.catalog.epg.view.EpgHorizontalGridView

class ScrollDispatcher(private var offset: Int = 0, private val offsetListener: OffsetListener? = null) :
    EpgHorizontalGridView.ScrollListener {
    private val listeners = mutableListOf<ScrollListener>()
    private val lock = ReentrantReadWriteLock()

    override fun onScroll(position: Int, label: String?) {
        // A listener must not add or remove listeners from inside a callback, since the read lock
        // held here cannot be upgraded to the write lock and the call would block.
        lock.read {
            Logger.debug("computeHorizontalScrollOffset onScroll - $position")
            listeners.forEach { it.onScrolled(position, label) }
        }
    }

    override fun onEdgeLeft() {
        lock.read {
            offsetListener?.onOffsetChanged(-offset)
            listeners.forEach { it.onOffsetIncreased(-offset) }
        }
    }

    override fun onEdgeRight() {
        lock.read {
            offsetListener?.onOffsetChanged(offset)
            listeners.forEach { it.onOffsetDecreased(offset) }
        }
    }

    fun addListener(listener: ScrollListener) {
        lock.write {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ScrollListener) {
        lock.write {
            listeners.remove(listener)
        }
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }
}
