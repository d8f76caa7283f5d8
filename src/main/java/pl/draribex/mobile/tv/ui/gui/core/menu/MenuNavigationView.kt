/*
 * A ConstraintLayout that pairs a MenuView with a FrameLayout content area, both anchored to its
 * start edge, with the content pushed in by the collapsed menu width. The menu reports its expand
 * state through a single callback, and each state sets which child may take focus and which one
 * requests it.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import pl.draribex.mobile.res.AppResources
import res.ResourceDimens
import app.res.ResourceIds
import app.res.ResourceStyleable

class MenuNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val menu = MenuView(context).apply {
        id = ResourceIds.menu
        setPadding(0, 0, 0, 0)
    }

    val content = FrameLayout(context).apply {
        id = ResourceIds.content
    }

    init {
        // Property initializers have already built menu and content, so backgrounds can be set
        // before the children are added; the ConstraintSet step then needs both children added
        // before it clones.
        setCustomAttributes(attrs)
        layoutChildren()
        setupFocusHandling()
    }

    private fun setCustomAttributes(attrs: AttributeSet?) {
        // Without XML attributes, both children keep their default backgrounds.
        attrs ?: return
        val a = context.obtainStyledAttributes(attrs, ResourceStyleable.NavigationView)
        try {
            a.getDrawable(ResourceStyleable.NavigationView_menu_background)?.let {
                menu.background = it
            }
            a.getDrawable(ResourceStyleable.NavigationView_content_background)?.let {
                content.background = it
            }
        } finally {
            a.recycle()
        }
    }

    fun layoutChildren() {
        addView(content, MarginLayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(menu, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT))

        // Cloning after addView picks up both children's ids, and applyTo then writes the new
        // connections back to this layout.
        val constrainedSet = ConstraintSet().apply { clone(this@MenuNavigationView) }

        constrainedSet.connect(menu.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        constrainedSet.connect(menu.id, ConstraintSet.START, id, ConstraintSet.START)

        // Content starts one collapsed-menu width in from this layout's start, taken from the
        // menu_collapsed_width dimension.
        constrainedSet.connect(
            content.id, ConstraintSet.START, id, ConstraintSet.START,
            AppResources.getDimensionPixelSize(ResourceDimens.menu_collapsed_width),
        )
        constrainedSet.connect(content.id, ConstraintSet.END, id, ConstraintSet.END)

        constrainedSet.applyTo(this)

    }

    fun setupFocusHandling() {
        // This assignment replaces any handler set earlier on the menu.
        menu.onCollapseStateChanged = { type ->
            when (type) {
                // While expanding, content descendants are blocked, so focus search cannot leave
                // the widening menu.
                ExpandState.EXPANDING -> {
                    menu.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
                    content.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS)
                    menu.requestFocus()
                }

                ExpandState.COLLAPSING -> {
                    menu.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS)
                    content.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
                    content.requestFocus()
                }

                // Once settled, both children accept focus and only the requested child changes:
                // the menu when expanded, the content when collapsed.
                ExpandState.EXPANDED -> {
                    menu.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
                    content.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
                    menu.requestFocus()
                }

                ExpandState.COLLAPSED -> {
                    menu.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
                    content.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS)
                    content.requestFocus()
                }
            }
        }

    }
}
