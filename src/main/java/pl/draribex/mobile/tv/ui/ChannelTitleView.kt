/*
 * A text view whose init sets 4 dp of right padding and zero on the other sides, replacing any
 * padding from XML or styles.
 */
package pl.draribex.mobile.tv.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.utils.dp

class ChannelTitleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    init {
        setPadding(
            0.dp,
            0.dp,
            4.dp,
            0.dp
        )
    }
}
