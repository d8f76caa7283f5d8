/*
 * A ConstraintLayout that can change what findFocus reports the first time. This applies only
 * while active is true and both XML ids are set. If the focused view is the skipFirstFocus view,
 * the gainFirstFocus view is returned once. After that, the real focus is reported.
 */
package pl.galverex.androidtv.catalog.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pl.galverex.preview.withCustomAttrs
import pl.galverex.androidtv.catalog.StyleableRes

class FirstFocusAwareConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Defaults to false, so the redirect is off until a caller sets it.
     */
    var active = false
    private var skipFirstFocusId: Int? = null
    private var gainFirstFocusId: Int? = null
    /**
     * One-shot flag that nothing shown here resets, so the redirect happens at most once per
     * instance.
     */
    private var firstFocusPending = true

    init {
        withCustomAttrs(attrs, StyleableRes.FirstFocusAwareConstraintLayout) {
            // A missing attribute yields NO_ID, which hasFirstFocusConfig rejects.
            skipFirstFocusId = getResourceId(StyleableRes.FirstFocusAwareConstraintLayout_skipFirstFocus, NO_ID)
            gainFirstFocusId = getResourceId(StyleableRes.FirstFocusAwareConstraintLayout_gainFirstFocus, NO_ID)
        }
    }

    private fun hasFirstFocusConfig() = active
            && skipFirstFocusId != null
            && gainFirstFocusId != null
            && skipFirstFocusId != NO_ID
            && gainFirstFocusId != NO_ID

    // The first time focus lands on the skipped view, the configured view is reported instead
    override fun findFocus(): View? = super.findFocus().let { focusedView ->
        if (hasFirstFocusConfig() && firstFocusPending && focusedView?.id == skipFirstFocusId) {
            firstFocusPending = false
            // The earlier checks rule out null here. This only reports the view and does not move
            // focus, and it returns null if no child has that id.
            findViewById<View>(gainFirstFocusId!!)
        } else {
            super.findFocus()
        }
    }

    companion object {
        const val NO_ID = -1
    }

}
