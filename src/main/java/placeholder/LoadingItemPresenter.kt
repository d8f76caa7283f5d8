package placeholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter

/**
 * Shows a LoadingItem: a plain grey tile of the grid's card size (the grid's CardSize tag, as the
 * cards take it) while the grid's next page loads.
 */
object LoadingItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val size = parent.tag as? MediaCardPresenter.CardSize
        val ratio = size?.imageAspectRatioImageView
        val (width, height) = when {
            size is MediaCardPresenter.CardSize.Width && ratio != null -> size.value to size.value * ratio.y / ratio.x
            size is MediaCardPresenter.CardSize.Height && ratio != null -> size.value * ratio.x / ratio.y to size.value
            else -> ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.MATCH_PARENT
        }
        return ViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(width, height)
            setBackgroundColor(Color.DKGRAY)
        })
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {}

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
