/*
 * A full-size ConstraintLayout overlay, inflated from the not-logged-in bookmark layout. Its
 * setters write the title and subtitle into two TextViews, and BookmarkFragment adds it to the
 * grid root.
 */
package pl.draribex.mobile.tv.ui.gui.bookmark

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import app.res.ResourceIds

class NotLoggedInView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        inflate(context, LayoutIds.bookmark_user_not_logged_in_view, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setSubTitle(subtitle: String) {
        // If the id is missing from the layout, the text is silently not set.
        findViewById<TextView>(ResourceIds.subtitle)?.text = subtitle
    }

    fun setTitle(title: String) {
        findViewById<TextView>(ResourceIds.title)?.text = title
    }
}
