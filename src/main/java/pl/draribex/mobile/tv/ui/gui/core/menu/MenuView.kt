/*
 * Builds a TV side menu: a list of navigation items centred over a bottom-aligned logo. The menu
 * widens with an animation when the list gains focus and narrows again on demand. bindModel drives
 * setup in this order: store the model, wrap the click listener, build the adapter and list
 * layout, reset to collapsed, then either select the model's selected item or call the refresh
 * callback. collapseState and collapseAnimator are shared by every path that expands or collapses,
 * so only one width animation runs at a time.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import logging.Logger
import app.model.Destination
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.utils.animateWidth
import res.DimenRes
import app.res.DrawableRes

class MenuView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val recyclerView: RecyclerView
    var logoImageView: ImageView
    var model: MenuUiModel? = null
    /**
     * Non-null only while a width animation is built or running; the end listener clears it so the
     * next animateCollapse call can build a new one.
     */
    internal var collapseAnimator: AnimatorSet? = null
    /**
     * No-op until bindModel installs the wrapping listener; setupAdapter reads this field when it
     * builds the adapter, so it must be set before setUpRecycler runs.
     */
    private var menuItemClickListener: (NavigationItem) -> Unit = {}

    /**
     * Moves COLLAPSING to COLLAPSED or EXPANDING to EXPANDED through the animator listener;
     * resetState forces it to COLLAPSED without animating.
     */
    var collapseState: ExpandState = ExpandState.COLLAPSED
        internal set

    init {
        recyclerView = RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
        }

        logoImageView = ImageView(context)

        // Added before the logo, so the logo draws on top where they overlap.
        addView(
            recyclerView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).also {
                it.gravity = Gravity.CENTER
            }
        )
        logoImageView.setImageResource(DrawableRes.tvp_vod_menu_logo)
        logoImageView.setPadding(
            resources.getDimension(DimenRes.menu_item_padding_left).toInt(),
            resources.getDimension(DimenRes.menu_item_padding_left).toInt(),
            resources.getDimension(DimenRes.menu_item_padding_left).toInt(),
            resources.getDimension(DimenRes.menu_item_padding_left).toInt()
        )
        val logoLayoutParams = LayoutParams(
            resources.getDimension(DimenRes.vod_image_width).toInt(),
            resources.getDimension(DimenRes.vod_image_height).toInt()
        )
        logoLayoutParams.gravity = Gravity.BOTTOM
        addView(
            logoImageView,
            logoLayoutParams
        )
    }

    /**
     * Called with the new state from both animator callbacks and from resetState.
     */
    var onCollapseStateChanged: (collapseState: ExpandState) -> Unit = {}

    /**
     * Used only on a non-refresh bind; if no item has the selected id, nothing is selected or
     * focused.
     */
    private fun setInitialSelection(model: MenuUiModel) {
        val selectedItem = model.items.find { it.id == model.selectedItemId }
        selectedItem?.let { applyDeeplink(it.contentModel) }
    }

    /**
     * Reacts to focus on the list itself, not its rows; onRecyclerFocusChanged runs the expand
     * path.
     */
    private fun setRecyclerFocusChangeListener(recyclerView: RecyclerView): Unit {
        recyclerView.setOnFocusChangeListener { v, hasFocus ->
            onRecyclerFocusChanged(recyclerView, this, v, hasFocus)
        }
    }

    private fun setUpRecycler(model: MenuUiModel) : Unit {
        // A zero change duration makes row updates apply without a change animation.
        recyclerView.itemAnimator?.setChangeDuration(0)

        // Child focus is blocked before the adapter is attached, so rows cannot take focus until
        // the list itself is focused.
        configureRecycler()
        setupAdapter(recyclerView, model)
        setRecyclerFocusChangeListener(recyclerView)
        applyLayout(recyclerView, model)
    }

    /**
     * For items whose handler has closeMenu set, the collapse starts before the caller's callback
     * and child focus is blocked after it, so focus cannot return to the rows while the menu
     * closes.
     */
    private fun setupMenuItemClicks(menuItemClickListener: (NavigationItem) -> Unit): Unit {
        this.menuItemClickListener = {
            if (it.handler.closeMenu) {
                animateCollapse(true)
            }
            menuItemClickListener(it)
            if (it.handler.closeMenu) {
                recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }
        }
    }

    private fun setupMenuItemClicksClickOnFocus(menuItemClickListener: (NavigationItem) -> Unit): Unit {
        this.menuItemClickListener = {
            menuItemClickListener(it)
        }
    }

    @SuppressLint("Recycle")
    fun createAlphaAnimator(titleView: AppCompatTextView, show: Boolean): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(titleView, "alpha", if (show) 1f else 0f)
            .apply {
                duration = duration
            }

        logoImageView.visibility = if (!show) View.GONE else View.VISIBLE
        return animator
    }

    /**
     * Picks the text view to fade by view type: the name text for profile rows and the title for
     * menu rows. Any other type throws IllegalArgumentException.
     */
    fun createTitleAnimator(
        viewHolder: RecyclerView.ViewHolder,
        show: Boolean
    ): ObjectAnimator = with (MenuAdapter) {
        when {
            viewHolder.itemViewType == PROFILE_VIEW_TYPE -> {
                val view = (viewHolder as MenuAdapter.ProfileItemViewHolder).binding.nameText
                createAlphaAnimator(view, show)
            }
            viewHolder.itemViewType == MENU_VIEW_TYPE -> {
                val view = (viewHolder as MenuAdapter.MenuItemViewHolder).binding.title
                createAlphaAnimator(view, show)
            }
            else -> throw IllegalArgumentException("Cannot create animation title for by ${viewHolder.itemViewType}")
        }
    }

    fun createItemsAnimator(
        menu: RecyclerView,
        show: Boolean,
        duration: Long
    ): AnimatorSet {
        // Only child views currently laid out in the list get a fade animator; a missing child is
        // dropped. With no children the returned set is empty.
        val animators = (0 until recyclerView.childCount).mapNotNull {
            val holder = recyclerView.getChildAt(it)?.let { child -> recyclerView.getChildViewHolder(child) }
            if (holder != null) {
                holder
            } else null
        }.map { createTitleAnimator(it, show) }

        return AnimatorSet().apply {
            if (animators.isNotEmpty()) {
                playTogether(*animators.toTypedArray())
            }
        }
    }

    /**
     * Gives callers outside the list the same collapse and focus block as a closing click.
     */
    fun collapse() {
        animateCollapse(true)
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Usable height is the view height minus the icon padding at top and bottom, divided by the
     * row height with integer division. For example, 1000 px high with 40 px padding and 100 px
     * rows gives (1000 - 80) / 100 = 9. Before layout, top and bottom are 0, so the result is zero
     * or less.
     */
    fun getVisibleItemCount(): Int = (
        (bottom - top - (resources.getDimensionPixelSize(DimenRes.menu_icon_padding) * 2)) /
            resources.getDimensionPixelSize(DimenRes.menu_item_height)
        )

    /**
     * Ignored while an animation runs, when the menu is already in the target state, or while
     * collapseState reports it is animating. An ignored call never runs onEnd.
     */
    fun animateCollapse(
        collapse: Boolean, onEnd: () -> Unit = {}
    ) {
        if (collapseAnimator?.isRunning == true) return
        if (collapseState == if (collapse) ExpandState.COLLAPSED else ExpandState.EXPANDED) return
        if (collapseState.isAnimating()) return
        collapseAnimator = AnimatorSet()
        val menuTitlesAnimator =
            createItemsAnimator(recyclerView, !collapse, 300)
        val menuCollapseAnimator =
            AppResources.run {
                // Width goes from menu_width to menu_collapsed_width on collapse, and the reverse
                // on expand.
                this@MenuView.animateWidth(
                    start = getDimensionPixelSize(
                        if (collapse) DimenRes.menu_width else DimenRes.menu_collapsed_width
                    ),
                    endSize = getDimensionPixelSize(
                        if (collapse) DimenRes.menu_collapsed_width else DimenRes.menu_width
                    ),
                    duration = 300
                )
            }

        collapseAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                collapseState =
                    if (collapse) ExpandState.COLLAPSING else ExpandState.EXPANDING
                onCollapseStateChanged(collapseState)
            }

            override fun onAnimationEnd(animation: Animator) {
                collapseState =
                    if (collapse) ExpandState.COLLAPSED else ExpandState.EXPANDED
                onCollapseStateChanged(collapseState)
                // Listeners are dropped and the field cleared before onEnd, so onEnd may start
                // another animateCollapse.
                collapseAnimator!!.removeAllListeners()
                collapseAnimator = null
                onEnd()
            }
        })
        if (collapse) {
            collapseAnimator!!.playTogether(menuTitlesAnimator, menuCollapseAnimator)
        } else {
            collapseAnimator!!.playTogether(menuCollapseAnimator, menuTitlesAnimator)
        }
        collapseAnimator!!.start()
    }

    fun bindModel(
        model: MenuUiModel,
        refresh: Boolean,
        menuItemClickListener: (NavigationItem) -> Unit,
        refreshMenuListener: () -> Unit
    ) {
        // A model equal to the current one is skipped entirely, including the new click and
        // refresh listeners passed with it.
        if (model == this.model) return
        this.model = model

        setupMenuItemClicks(menuItemClickListener)
        setUpRecycler(model)

        resetState()
        if (!refresh)
            setInitialSelection(model)
        else {
            // On refresh the model's selected item is not applied; the caller's refresh callback
            // runs instead.
            refreshMenuListener.invoke()
        }
    }

    fun hasFocusedChild() = recyclerView.focusedChild != null

    fun focusSelectedItem() {
        val adapter = recyclerView.adapter as? MenuAdapter
        // When the menu is not fully expanded, the adapter's selected position is used, otherwise
        // its focused position. A row that is not laid out has no view holder, so nothing gets
        // focus.
        val position = if (collapseState != ExpandState.EXPANDED)
            adapter?.selectedPosition else
            adapter?.focusedPosition
        position?.let {
            recyclerView.findViewHolderForAdapterPosition(it)?.itemView?.requestFocus()
        }
    }

    /**
     * Does nothing until a MenuAdapter is attached.
     */
    fun applyDeeplink(deeplink: Destination, focus: Boolean = true) {
        (recyclerView.adapter as? MenuAdapter)?.focusDeeplink(deeplink, focus)
    }

    fun setupAdapter(recyclerView: RecyclerView, model: MenuUiModel) {
        val context = recyclerView.context

        // A new loader that can decode SVG icons is built on every call, meaning once per new
        // model.
        val imageLoader = ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .build()
            )
            .build()

        val imageRequestFactory = ImageRequest.Builder(context)
            .crossfade(true)
            .placeholder(DrawableRes.ic_image_placeholder)
            .error(DrawableRes.ic_error_2)

        // The adapter's extra callback collapses the menu and blocks child focus, just like a
        // closing click.
        val adapter = MenuAdapter(imageLoader, imageRequestFactory, menuItemClickListener) {
            animateCollapse(true)
            recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        adapter.submitList(model.items)
        recyclerView.adapter = adapter
    }

    /**
     * Sets the collapsed width directly, without animating. It reads layoutParams, so the view
     * must already have them from its parent. The logo is hidden to match the collapsed state.
     */
    fun resetState() {
        collapseState = ExpandState.COLLAPSED
        onCollapseStateChanged(collapseState)
        layoutParams.width = AppResources.getDimensionPixelSize(DimenRes.menu_collapsed_width)
        logoImageView.visibility = View.GONE
        requestLayout()
    }

    fun configureRecycler() : Unit {
        with(recyclerView) {
            // The list itself takes D-pad focus and fires its focus listener;
            // onRecyclerFocusChanged then lets focus into the rows.
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    fun applyLayout(recyclerView: RecyclerView, model: MenuUiModel) : Unit {
        // If all items fit, the list wraps its content and is centred. Otherwise it fills the view
        // with icon padding at top and bottom, and clipToPadding false lets rows scroll into that
        // padding. For example, 12 items with 9 visible take the fill branch. Before the first
        // layout, the visible count is zero or less, so any non-empty list takes the fill branch.
        if (model.items.size <= getVisibleItemCount()) {
            recyclerView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).also {
                it.gravity = Gravity.CENTER
            }
        } else {
            recyclerView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            recyclerView.setPadding(
                0,
                recyclerView.resources.getDimensionPixelSize(DimenRes.menu_icon_padding),
                0,
                recyclerView.resources.getDimensionPixelSize(DimenRes.menu_icon_padding)
            )
            recyclerView.clipToPadding = false
        }
    }

    /**
     * Any exception is logged and turned into NO_POSITION (-1), so callers get -1 instead of a
     * crash.
     */
    fun getPosition(view: View) = runCatching { recyclerView.getChildAdapterPosition(view) }
        .onFailure { Logger.e(it) }
        .getOrDefault(RecyclerView.NO_POSITION)

    /**
     * Marks the destination's item without moving focus to it.
     */
    fun selectDeeplink(deeplink: Destination) {
        applyDeeplink(deeplink, false)
    }

    companion object {
        /**
         * Acts only when focus is gained: it unblocks child focus, focuses a row, then starts
         * expanding. Because the menu is still collapsed at that point, the selected position is
         * the one focused. Losing focus does nothing here.
         */
        fun onRecyclerFocusChanged(
            recyclerView: RecyclerView,
            menuView: MenuView,
            v: View?,
            hasFocus: Boolean
        ) {
            Logger.d("[menuFocus] recycler ${hasFocus}")
            if (hasFocus) {
                recyclerView.apply {
                    descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                    menuView.focusSelectedItem()
                    menuView.animateCollapse(false)
                }
            }
        }
    }
}
