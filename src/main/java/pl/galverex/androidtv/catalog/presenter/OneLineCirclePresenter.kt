/*
 * Binds a CatalogRow into a titled single-line list. createBinding inflates the layout once per
 * view holder and wires selection tracking. bindItem sizes the root, stores the row in the
 * binding, tags the list with a card size and attaches the row's adapter. unbindViewHolder
 * detaches the row. The row's selectedPosition is the shared state: the list writes it on each
 * child selection and bindItem restores it on the next bind.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.OneLineCircleBinding
import grid.decoration.GridSpacingDecoration
import pl.galverex.androidtv.catalog.BannerListener
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView
import app.catalog.rows.CatalogRow
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapter

class OneLineCirclePresenter<DEEPLINK>(
    var deepLinkHandler: BannerListener<DEEPLINK>? = null
) : BasePresenter<CatalogRow, OneLineCircleBinding>() {
    /**
     * Clearing catalog first makes the null-safe write in createBinding drop later selection
     * events from the recycled list, so they never reach the row that was just unbound.
     */
    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<OneLineCircleBinding>) {
        viewHolder.binding.catalog = null
        super.unbindViewHolder(viewHolder)
    }

    /**
     * Builds the tag that card presenters read from the list. Because it is a Height,
     * MediaCardPresenter.applyCardDimensions leaves the card width as inflated and only sets the
     * ratio string from x and y.
     */
    fun createCardTag(
        row: CatalogRow
    ) = MediaCardPresenter.CardSize.Height(
        value = row.columnCount,
        imageAspectRatioImageView = AspectRatioImageView.AspectRatioValues(
            axis = AspectRatioImageView.Axis.HEIGHT,
            x = row.itemSpacing,
            y = row.maxItems
        )
    )

    override fun createBinding(group: ViewGroup?): OneLineCircleBinding {
        val binding =
            OneLineCircleBinding.inflate(LayoutInflater.from(group?.context), group, false)
        // Set once per binding, but it reads binding.catalog when the event fires, so it updates
        // whichever row is bound at that moment.
        binding.oneLineCircleList.setOnChildSelectedListener { parent, view, position, id ->
            binding.catalog?.selectedPosition = position
        }
        LayoutDirectionHelper.setMenuFocus(binding.oneLineCircleList)
        return binding
    }

    override fun bindItem(viewHolder: DataBindingViewHolder<OneLineCircleBinding>, item: CatalogRow?) {
        item?.let {
            // Replaced on every bind with a height taken from the row, so a recycled root does not
            // keep the previous row's height.
            viewHolder.binding.oneLineCircleRoot.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    it.columnCount
                )

            // Set before setSelectedPosition below, so any selection callback that call triggers
            // writes to this row and not the previous one.
            viewHolder.binding.catalog = it

            // Tagged before attachAdapter so that cards created for this adapter find this row's
            // size when they inflate.
            viewHolder.binding.oneLineCircleList.tag = createCardTag(it)
            // A null title becomes empty text, so a reused view never keeps the previous row's
            // title.
            viewHolder.binding.oneLineCircleTitle.setText(it.title ?: "")

            viewHolder.binding.oneLineCircleList.attachAdapter(
                it.adapter,
                GridSpacingDecoration(
                    DimenRes.one_line_card_space_padding_horizontal,
                    DimenRes.one_line_card_space_padding_vertical,
                ),
                1
            )
            // Restores the position the listener saved into the row, so a rebound row reopens on
            // its last selected child.
            viewHolder.binding.oneLineCircleList.setSelectedPosition(it.selectedPosition)
        }
    }
}
