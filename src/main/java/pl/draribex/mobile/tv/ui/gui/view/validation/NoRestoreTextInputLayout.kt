/*
 * A text input layout that drops the saved state passed back to it and hands null to its parent,
 * so restoration brings none of the earlier state back.
 */
package pl.draribex.mobile.tv.ui.gui.view.validation

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class NoRestoreTextInputLayout(context: Context, attributeSet: AttributeSet?) : TextInputLayout(context, attributeSet) {
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(null)
    }
}
