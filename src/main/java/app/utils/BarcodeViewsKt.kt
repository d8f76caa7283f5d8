package app.utils

import android.widget.ImageView
import vg.c_2
import yg.a_2

/**
 * A null size falls back to the view's height and width.
 */
fun ImageView.setBarcodeBitmap(value: String, size: Int?) {
    setImageBitmap(
        c_2.c(value).d(a_2.BMP)
            .e(size ?: height, size ?: width).b()
    )
}
