/*
 * Inflates and binds views for ObmeVexItemUiModel items: loads the thumbnail with rounded corners
 * and sends clicks and focus gains to the two lambdas given at construction. Listeners are cleared
 * when a view holder is created and set again on every bind. A reused view therefore reports only
 * the item it was last bound to.
 */
package app.obmevex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemObmeVexBinding
import coil.transform.RoundedCornersTransformation
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.utils.binding.setImageUrl

class ObmeVexPresenter(
    private val onItemClickListener: ((item: ObmeVexItemUiModel) -> Unit),
    private val onItemFocusListener: ((item: ObmeVexItemUiModel) -> Unit)
) : BasePresenter<ObmeVexItemUiModel, ItemObmeVexBinding>() {

    /**
     * Built once and shared by every bind instead of being allocated per item.
     */
    private val itemDecorations = listOf(RoundedCornersTransformation(10.0f))

    override fun createBinding(parent: ViewGroup?) = ItemObmeVexBinding.inflate(
        LayoutInflater.from(parent?.context),
        parent,
        false
    )

    /**
     * The item may be null, in which case the thumbnail gets a null uri and the listeners never
     * fire.
     */
    override fun bindItem(
        viewHolder: BindingViewHolder<ItemObmeVexBinding>,
        item: ObmeVexItemUiModel?
    ) {
        val binding = viewHolder.binding

        binding.thumbnail.setImageUrl(
            uri = item?.thumbnailUri,
            false,
            transformations = itemDecorations
        )

        binding.root.setOnClickListener {
            // A null item makes the click do nothing.
            onItemClickListener(item ?: return@setOnClickListener)
        }

        // Only focus gain is reported; losing focus is ignored.
        binding.root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onItemFocusListener(item ?: return@setOnFocusChangeListener)
        }
    }

    override fun onViewHolderCreated(viewHolder: BindingViewHolder<ItemObmeVexBinding>) {
        with(viewHolder.binding.root) {
            setOnClickListener(null)
            setOnFocusChangeListener(null)
        }
        super.onViewHolderCreated(viewHolder)
    }
}
