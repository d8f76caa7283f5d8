package util

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Sets an icon drawable on an image view (an image button included).
 */
object ViewIconUtil {
    fun setIcon(view: ImageView, @DrawableRes iconRes: Int) {
        view.setImageResource(iconRes)
    }
}
