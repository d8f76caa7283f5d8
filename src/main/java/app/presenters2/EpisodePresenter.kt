/*
 * Binds one episode UI model into a card: fixed-width image, availability status, artwork or
 * placeholder, focus frame and a watch-progress bar. Focus on the image drives the frame through
 * the focus helpers. A click first reports an analytics event titled from the series title and the
 * episode's season and number, then hands the episode to the constructor callback. A null item
 * still binds, with UNKNOWN status and the placeholder image, but clicks do nothing.
 */
package app.presenters2

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.ClickSource
import app.databinding.SimpleEpisodeCardItemBinding
import app.model.programme.Episode
import app.ui.events.PlacementClickListener
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import pl.draribex.mobile.tv.utils.AvailabilityResolver
import pl.galverex.androidtv.catalog.utils.binding.setImageExt
import ui.preview.AvailabilityStatus

class EpisodePresenter(
    private val width: Int,
    private val serialTitle: String,
    private val episodeWithActionClickCallback: (Episode) -> Unit,
) : BasePresenter<DetailEpisodeUiModel, SimpleEpisodeCardItemBinding>(),
    PlacementClickListener {

    override fun createBinding(parent: ViewGroup?): SimpleEpisodeCardItemBinding =
        SimpleEpisodeCardItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    override fun bindItem(
        viewHolder: BindingViewHolder<SimpleEpisodeCardItemBinding>,
        item: DetailEpisodeUiModel?
    ) = with(viewHolder.binding) {
        // Replaces the image's layout params on every bind so the width is always the constructor
        // width and the height wraps the content.
        image.layoutParams = ConstraintLayout.LayoutParams(
            this@EpisodePresenter.width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setEpisode(item)

        // A null item or a null result from the resolver both become UNKNOWN, so the binding
        // always gets a non-null status.
        setImageSource(
            when (item) {
                null -> AvailabilityStatus.UNKNOWN
                else -> AvailabilityResolver.resolveProductStatus(item.getEpisode())
                    ?: AvailabilityStatus.UNKNOWN
            }
        )
        // A missing or empty image URI falls back to the placeholder drawable
        item?.getImageUri()?.let {
            with(it.toString()) {
                when {
                    isNotEmpty() -> viewHolder.binding.image.setImageExt(
                        it,
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    )
                    else -> viewHolder.binding.image.setImageExt(
                        Uri.parse("android.resource://vod.example/drawable/ic_image_placeholder"),
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    )
                }
            }
        } ?: viewHolder.binding.image.setImageExt(
            Uri.parse("android.resource://vod.example/drawable/ic_image_placeholder"),
            scaleType = ImageView.ScaleType.CENTER_CROP
        )
        // The focus listener only reacts to later focus changes, so the check below covers an
        // image that already has focus when it is bound.
        image.bindFocusFrame(frame)
        image.setOnClickListener { onEpisodeClicked(item, it) }
        // With a null item the bar keeps whatever visibility it had before.
        progress.bindProgress(item)

        when {
            image.hasFocus() -> frame.setFocusVisibility(true)
        }

        // Applies the pending data binding changes now rather than on the next frame, so the
        // recycled card never shows the previous item's data.
        executePendingBindings()
    }

    /**
     * Nothing happens for a null item. Otherwise analytics is reported before the callback runs.
     */
    private fun onEpisodeClicked(item: DetailEpisodeUiModel?, view: View) {
        item?.let {
            onClickEvent(
                ClickSource.Item,
                formatTitle(serialTitle, it.getEpisode().seasonNumber, it.getEpisodeNumber())
            )
            episodeWithActionClickCallback(it.getEpisode())
        }
    }

    /**
     * For example, "Show", 2, 5 gives "Show season 2 episode 5".
     */
    private fun formatTitle(title: String, season: Int, episode: Int) =
        "$title season $season episode $episode"

    private fun ProgressBar.bindProgress(item: DetailEpisodeUiModel?){
        item?.let {
            when{
                // Any recorded play time above zero shows the bar, and zero or less hides it.
                it.getPlayTimeValue() > 0 -> this.visibility = View.VISIBLE
                else -> this.visibility = View.GONE
            }
        }
    }
}
