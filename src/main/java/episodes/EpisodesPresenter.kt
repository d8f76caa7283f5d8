package episodes

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SimpleEpisodeCardItemBinding
import app.model.programme.Episode
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel

/**
 * The episode cards of the player's side list. A single shared instance: the click listener set
 * by a screen stays attached until that screen clears it with null.
 */
object EpisodesPresenter : BasePresenter<DetailEpisodeUiModel, SimpleEpisodeCardItemBinding>() {

    private var onItemClickListener: ((Episode?) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Episode?) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun createBinding(parent: ViewGroup?): SimpleEpisodeCardItemBinding =
        SimpleEpisodeCardItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    override fun bindItem(viewHolder: BindingViewHolder<SimpleEpisodeCardItemBinding>, item: DetailEpisodeUiModel?) {
        with(viewHolder.binding) {
            setEpisode(item)
            image.setOnClickListener { onItemClickListener?.invoke(item?.getEpisode()) }
            executePendingBindings()
        }
    }
}
