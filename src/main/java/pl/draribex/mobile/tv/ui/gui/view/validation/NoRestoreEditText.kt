/*
 * An edit text that drops whatever saved state the system passes back and restores with null
 * instead, so no earlier state is brought back on restore.
 */
package pl.draribex.mobile.tv.ui.gui.view.validation

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class NoRestoreEditText(context: Context, attributeSet: AttributeSet?) : AppCompatEditText(context, attributeSet) {
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(null)
    }
}
