/*
 * Renders single EPG programme cells in a row and keeps each cell's live state, focus hover and
 * edge padding current. createView wires listeners once per holder. bindItem fills a cell and
 * registers a time listener in the shared visibleTimeListeners list, and onUnbindItem removes it
 * again, so notifyTimeChanged reaches only cells that are currently bound. That list is read and
 * written under rowLock. Focus changes go through handleFocusChange, which starts or cancels a
 * short delayed hover and forwards the focus state to the bound item.
 */
package pl.galverex.androidtv.catalog.presenter.epg

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import app.metadata.ContentTags
import app.catalog.binding.EpgItemBinding
import app.epg3.EpgProgramItem
import logging.Logger
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.model.UiRawData
import pl.galverex.androidtv.catalog.presenter.BaseViewHolderPresenter
import pl.galverex.androidtv.catalog.presenter.BindingViewHolder
import locale.LocaleProvider
import org.threeten.bp.ZonedDateTime
import catalog.util.LayoutDirectionHelper
import catalog.util.UiRawDataFormatter
import catalog.util.isBetween
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class EpgPresenter<DEEPLINK>(
    var itemClickListener: SelectionListener<DEEPLINK>? = null,
    var focusListener: ItemStateListener? = null
) : BaseViewHolderPresenter<EpgProgramItem<DEEPLINK>?, EpgPresenter.EpgRowViewHolder>() {

    /**
     * Holds one listener per bound cell, and each listener re-evaluates that cell's live
     * (activated) state when notifyTimeChanged runs.
     */
    private val visibleTimeListeners = mutableListOf<SectionSelectListener>()
    /**
     * notifyTimeChanged iterates under the read lock, while bind and unbind add and remove under
     * the write lock, so another thread cannot change the list during iteration.
     */
    private val rowLock = ReentrantReadWriteLock()

    class EpgRowViewHolder(
        val binding: EpgItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Created once in installPaddingAdjuster and added or removed as the view attaches to or
        // detaches from a window.
        var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        // Pending delayed hover from scheduleHover, disposed on focus loss and before rebinding so
        // a stale hover is not applied.
        var hoverSubscription: Disposable? = null

        fun disposeHover() {
            hoverSubscription?.dispose()
        }
    }

    /**
     * Passes the bound item with false as the second argument, and does nothing when no item is
     * bound or no click listener is set.
     */
    private fun onRowClick(vh: EpgRowViewHolder, @Suppress("UNUSED_PARAMETER") v: View) {
        vh.binding.epgItem?.let {
            itemClickListener?.onItemSelectionChanged(it as EpgProgramItem<DEEPLINK>, false)
        }
    }

    private fun isLiveBetween(startDate: ZonedDateTime, endDate: ZonedDateTime): Boolean {
        // Checks the current time, shifted back one second, against the programme's start and end.
        val currentDate = LocaleProvider.now().minusSeconds(1L)
        return currentDate.isBetween(startDate, endDate)
    }

    private fun installPaddingAdjuster(vh: EpgRowViewHolder) {
        // Base paddings are captured once at creation, so each pass computes from them instead of
        // adding to the previous adjustment.
        val itemView = vh.itemView
        val basePaddingLeft = itemView.paddingLeft
        val basePaddingTop = itemView.paddingTop
        val basePaddingRight = itemView.paddingRight
        val basePaddingBottom = itemView.paddingBottom
        vh.preDrawListener = ViewTreeObserver.OnPreDrawListener {
            val currentPaddingLeft = itemView.paddingLeft
            val currentPaddingRight = itemView.paddingRight
            // When the cell starts left of its parent, the hidden width is added to the left
            // padding, so left = -40 with a base padding of 8 gives 48.
            val paddingLeft = basePaddingLeft + if (itemView.left < 0) -itemView.left else 0
            val right = itemView.right
            // Without a parent view the width is treated as unbounded, so no right-side overflow
            // is added.
            val parentWidth = (itemView.parent as? View)?.width ?: Int.MAX_VALUE
            val paddingRight = basePaddingRight + if (right > parentWidth) (right - parentWidth) else 0
            if (paddingLeft != currentPaddingLeft || paddingRight != currentPaddingRight) {
                itemView.setPadding(
                    paddingLeft,
                    basePaddingTop,
                    paddingRight,
                    basePaddingBottom
                )
                // Returning false cancels this draw pass so the frame is redrawn with the new
                // padding, and returning true lets drawing proceed when nothing changed.
                false
            } else {
                true
            }
        }
        // The pre-draw listener lives on the window's ViewTreeObserver, so it is added on every
        // attach and removed on detach.
        vh.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnPreDrawListener(vh.preDrawListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnPreDrawListener(vh.preDrawListener)
            }
        })
    }

    private fun scheduleHover(vh: EpgRowViewHolder, root: View) {
        // Emits after HOVER_DELAY_MS on the io scheduler, then posts back to the view and sets
        // hovered only if the view still has focus, so a quick focus pass leaves no hover behind.
        vh.hoverSubscription = Single.just(true)
            .delay(HOVER_DELAY_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({ hovered -> root.post { if (root.hasFocus()) root.isHovered = hovered } }, { Logger.e(it) })
    }

    private fun handleFocusChange(
        vh: EpgRowViewHolder,
        root: View,
        hasFocus: Boolean
    ) {
        Logger.d("focused - $hasFocus, selected - ${root.isSelected}")
        if (hasFocus) {
            scheduleHover(vh, root)
        } else {
            // Cancels a pending hover and clears the hovered state right away when focus leaves.
            vh.disposeHover()
            root.isHovered = hasFocus
        }
        val epgItem = vh.binding.epgItem
        epgItem?.notifyFocus(hasFocus, epgItem, focusListener)
    }

    override fun bindItem(
        viewHolder: BindingViewHolder<EpgRowViewHolder>,
        item: EpgProgramItem<DEEPLINK>?
    ) {
        item?.let { programItem ->
            viewHolder.binding.disposeHover()
            viewHolder.binding.binding.epgItem = programItem

            // The cell width in pixels is taken from ageRating as the item supplies it.
            val width = programItem.ageRating
            val root = viewHolder.binding.binding.root
            root.layoutParams.width = width

            viewHolder.binding.binding.epgTitle.text = programItem.epgTitle
            viewHolder.binding.binding.epgTime.text =
                viewHolder.binding.binding.epgTime.resources.formatTimeRange(
                    programItem.dateFrom, programItem.dateTo, programItem.catalogMetaData)
            // Marks the container activated when the programme is live at bind time.
            viewHolder.binding.binding.container.isActivated = isLiveBetween(programItem.dateFrom, programItem.dateTo)

            // Stored on the item so onUnbindItem can remove this same listener instance. The
            // callback re-checks liveness against the current clock, not against the passed time.
            programItem.details = SectionSelectListener { zonedDateTime ->
                viewHolder.binding.binding.container.isActivated = isLiveBetween(programItem.dateFrom, programItem.dateTo)
            }
            rowLock.write { visibleTimeListeners.add(programItem.details!!) }
        }
    }

    fun notifyTimeChanged(time: ZonedDateTime) {
        rowLock.read { visibleTimeListeners.forEach { it.onSectionSelected(time) } }
    }

    override fun onUnbindItem(viewHolder: BindingViewHolder<EpgRowViewHolder>) {
        viewHolder.binding.binding.epgItem?.let { set ->
            set.details?.let {
                rowLock.write { visibleTimeListeners.remove(it) }
            }
            set.details = null
        }
        viewHolder.binding.binding.epgItem = null
        super.onUnbindItem(viewHolder)
    }

    private fun Resources.formatTimeRange(startDate: ZonedDateTime, endDate: ZonedDateTime, series: ContentTags?): String {
        // Formats the start and end as one Period through UiRawDataFormatter.
        return UiRawDataFormatter.formatRawData(this,
            arrayOf(UiRawData.Period(startDate, endDate))).toString()
    }

    override fun createView(parent: ViewGroup?): EpgRowViewHolder {
        val binding: EpgItemBinding =  DataBindingUtil.inflate(
            LayoutInflater.from(parent?.context), LayoutIds.item_epg_row_item, parent, false)
        val vh = EpgRowViewHolder(binding)
        // The padding adjuster and the listeners below are installed once per holder here, not on
        // each bind.
        installPaddingAdjuster(vh)
        vh.binding.container.setOnFocusChangeListener { v, hasFocus ->
            handleFocusChange(vh, v, hasFocus)
        }
        // In right-to-left layouts the container is forced to RTL direction.
        if(LayoutDirectionHelper.isRtl()) {
            vh.binding.container.setLayoutDirection(RecyclerView.LAYOUT_DIRECTION_RTL)
        }
        vh.binding.container.setOnClickListener {
            onRowClick(vh, it)
        }
        return vh
    }

    companion object {
        /**
         * Delay in milliseconds before a focused cell is marked hovered.
         */
        private val HOVER_DELAY_MS = 30L
    }
}
