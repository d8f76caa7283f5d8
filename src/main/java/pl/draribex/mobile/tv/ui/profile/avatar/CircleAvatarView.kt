/*
 * Card-shaped view that inflates its avatar layout into itself and exposes the image view inside
 * it so callers can load pictures into it.
 */
package pl.draribex.mobile.tv.ui.profile.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.card.MaterialCardView
import app.res.LayoutIds
import app.res.ResourceIds

class CircleAvatarView(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {
    init {
        View.inflate(context, LayoutIds.view_circle_avatar, this)
    }

    /**
     * The view is looked up again on each access, and the !! throws if the inflated layout has no
     * view with this id.
     */
    val imageView: AppCompatImageView
        get() = findViewById<AppCompatImageView>(ResourceIds.avatarImageView)!!
}
