/*
 * Inflates loading_view into this RelativeLayout as its children, so that layout can be placed in
 * XML as one view.
 */
package pl.draribex.mobile.tv.ui.gui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.res.LayoutIds

class LoadingView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0) {

    init {
        View.inflate(context, LayoutIds.loading_view, this)
    }
}
