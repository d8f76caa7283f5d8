package icons

import android.graphics.drawable.Drawable

/**
 * An icon placed into text by [IconTextBuilder].
 */
sealed class Icon {
    data class DrawableIcon(val drawable: Drawable) : Icon()
}
