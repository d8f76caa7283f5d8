/*
 * Shows one banner item in a view sized from the presenter's width and height, and routes the
 * banner's preview clicks to the listener. setWidth and setHeight only take effect for views
 * created afterwards, because createBinding reads them once, at inflation. Binding sets up the
 * trailer when the item has one, fills the movie details and installs a click listener. Unbinding
 * undoes all three, so a recycled view neither plays nor reports clicks for its previous item.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.BannerCatalogViewPagerBinding
import app.catalog.ButtonCatalogItem
import pl.galverex.androidtv.catalog.BannerListener
import pl.galverex.androidtv.catalog.ui.BannerItemView
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams

class BannerPresenter<DEEPLINK>(private var listener: BannerListener<DEEPLINK>? = null) :
    BasePresenter<ButtonCatalogItem<DEEPLINK>?, BannerCatalogViewPagerBinding>() {
    /**
     * Both sizes start at 0, and in ConstraintLayout.LayoutParams a 0 means match-constraint, so a
     * view created before the setters are called is sized by its constraints.
     */
    private var width = 0
    private var height = 0

    override fun createBinding(parent: ViewGroup?): BannerCatalogViewPagerBinding =
        BannerCatalogViewPagerBinding.inflate(LayoutInflater.from(parent?.context), parent, false).apply {
            bannerItemView.layoutParams = ConstraintLayout.LayoutParams(width, height)
        }


    override fun bindItem(
        viewHolder: DataBindingViewHolder<BannerCatalogViewPagerBinding>,
        item: ButtonCatalogItem<DEEPLINK>?
    ) {
        item?.let {
            // Trailer setup runs only for items with a trailer, while details and the click
            // listener are set for every non-null item; a null item leaves the view as it was.
            if (it.hasTrailer) {
                viewHolder.binding.bannerItemView.setUpTrailerPlayback(it)
            }
            viewHolder.binding.bannerItemView.setMovieDetails(it)
            // A new listener is made on each bind and captures the bound item, so a click always
            // reports the item shown now.
            viewHolder.binding.bannerItemView.bannerClickListener = object : BannerItemView.BannerClickListener {
                override fun onPreviewClick(params: VideoPreviewParams?) {
                    // The presenter is passed rather than the listener, so the listener is read at
                    // click time and a later setListener also reaches views that are already
                    // bound.
                    onPreviewClicked(it, this@BannerPresenter, params)
                }
            }
        }
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<BannerCatalogViewPagerBinding>) {
        viewHolder.binding.bannerItemView.bannerButton?.onFocusChangeListener = null
        // stopTrailer is called whether or not this item had a trailer set up.
        viewHolder.binding.bannerItemView.stopTrailer()
        viewHolder.binding.bannerItemView.bannerClickListener = null
        super.unbindViewHolder(viewHolder)
    }


    fun  setWidth(width: Int) {
        this.width = width
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setListener(listener: BannerListener<DEEPLINK>?) {
        this.listener = listener
    }


    companion object {

        private fun <DEEPLINK>onPreviewClicked(
            item: ButtonCatalogItem<DEEPLINK>,
            presenter: BannerPresenter<DEEPLINK>,
            params: VideoPreviewParams?
        ) {
            // The item has no click handling of its own (ButtonCatalogItem holds none), so the
            // listener alone gets the click; with no listener set, nothing runs.
            presenter.listener?.onClickBannerButton(item, params)
        }
    }
}
