/*
 * Shows DVB channels as a card grid, with a button that opens the scan screen and card clicks that
 * start playback. In onViewCreated the card size is stored in the grid's tag before the base
 * onViewCreated runs. Then the title and button text are set, the scan button is bound, channels
 * are loaded synchronously from the view model, and a content observer is registered on the TV
 * provider's channel URI. Each load maps DvbChannel to DvbLiveUiModel, stores the list in channels
 * and switches between the empty state and the grid. Provider changes trigger a delayed reload,
 * and onDestroyView unregisters the observer.
 */
package pl.draribex.mobile.tv.ui.gui.settings.dvb

import android.content.res.Resources
import android.database.ContentObserver
import android.media.tv.TvContract
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import badges.createSecondaryBadges
import com.google.android.material.button.MaterialButton
import app.catalog.CatalogItemUiModel
import app.catalog.DvbLiveUiModel
import app.model.Destination
import res.DimenIds
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.StringIds
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import grid.CatalogGridFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.DialogFactory
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView
import repository.DeviceInfoRepo
import model.DvbChannel

class DvbFragment : CatalogGridFragment<DvbLiveUiModel<Destination>>() {

    /**
     * Also divides the available width in calculateCardWidth through applyGridTag.
     */
    override fun getColumnCount() = 5

    override fun shouldShowTitle() = true

    /**
     * Builds a width-based card size whose image ratio values are x = ratioSize and y =
     * podiumPosition on the HEIGHT axis; applyGridTag passes 16 and 9.
     */
    private fun createCardPresenter(
        columnCount: Int,
        ratioSize: Int,
        podiumPosition: Int,
        resources: Resources
    ): MediaCardPresenter.CardSize.Width {
        val cardPresenterSize = MediaCardPresenter.CardSize.Width(
            value = calculateCardWidth(columnCount, resources),
            imageAspectRatioImageView = AspectRatioImageView.AspectRatioValues(
                axis = AspectRatioImageView.Axis.HEIGHT,
                x = ratioSize,
                y = podiumPosition
            )
        )

        return cardPresenterSize
    }

    // Width of one card: screen width minus the collapsed menu and grid padding, split into columns
    private fun calculateCardWidth(columnCount: Int, resources: Resources): Int {
        // settings is resolved lazily by Koin on first access, so it can be declared below this
        // use.
        val screenWidth = settings.getScreenWidth()
        val collapsedMenuWidth = resources.getDimensionPixelSize(DimenIds.menu_collapsed_width)
        val gridPadding = resources.getDimensionPixelSize(DimenIds.grid_padding)
        val cardSpacePadding = resources.getDimensionPixelSize(DimenIds.card_space_padding)
        // Integer division truncates, for example with widths 1920, 80, 48 and 8: (1920 - 80 - 96)
        // / 5 = 348, then 348 - 16 = 332.
        return ((screenWidth - collapsedMenuWidth - (gridPadding * 2)) / columnCount) - (cardSpacePadding * 2)
    }

    /**
     * Stays null until the first load; onScanButtonClicked treats null like an empty list.
     */
    private var channels: List<DvbLiveUiModel<Destination>>? = null

    private val viewModel: DvbChannelsViewModel by viewModel()

    private val settings: DeviceInfoRepo by inject()

    private fun loadDvbChannels() {
        Logger.d("getDvbChannelList")
        // Runs the use case on the calling thread, which is the main thread from setupScreen and
        // from the observer's lifecycleScope coroutine.
        val mappedChannels = viewModel.getChannels().map { it.toChannelItem() }
        updateUi(mappedChannels)
    }

    /**
     * deeplink is always Destination.Dvb and both axes are 0; only id, name, number and quality
     * come from the channel.
     */
    private fun DvbChannel.toChannelItem() = DvbLiveUiModel<Destination>(
        channelId = id,
        title = name,
        uiNumber = number,
        maxAllowedResolution = quality,
        deeplink = Destination.Dvb,
        xAxis = 0,
        yAxis = 0,
    )

    /**
     * The handler is bound to the looper of the thread that constructs the fragment, and the !!
     * throws if that thread has no looper.
     */
    private val contentResolverObserver =
        object : ContentObserver(Handler(Looper.myLooper()!!)) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                Logger.d("onChange: $selfChange $uri")
                // Reload the channel list 500 ms after the TV provider reports a change
                lifecycleScope.launch {
                    // Each notification launches its own coroutine, so three quick changes cause
                    // three reloads, each 500 ms after its own change.
                    delay(500)
                    loadDvbChannels()
                }
            }
        }

    private fun registerChannelObserver() {
        val cu = TvContract.Channels.CONTENT_URI
        // notifyForDescendants is true, so changes to individual channel URIs below CONTENT_URI
        // also reach the observer.
        requireContext().contentResolver?.registerContentObserver(cu, true, contentResolverObserver)
    }

    private fun openPlayback(item: DvbLiveUiModel<Destination>) {
        Logger.d("setOnItemViewClickedListener $item")
        // Only the channel id is passed; the playback screen works from that id alone.
        DvbPlaybackActivity.start(requireContext(), item.channelId)
    }

    private fun openScanScreen() {
        DvbScanActivity.start(requireContext());
    }

    private fun bindScanButton() {
        val scanButton = view?.findViewById<MaterialButton>(ResourceIds.dvbScanButton)
        scanButton?.setOnClickListener { onScanButtonClicked(it) }
    }

    private fun onScanButtonClicked(view: View) {
        // When channels are null or empty, the scan opens at once. Otherwise a confirmation dialog
        // is shown first, and its callback opens the scan.
        if (channels?.isNotEmpty() == true) {
            DialogFactory.showScanStartingDialog(requireContext()) {
                openScanScreen()
            }
        } else {
            openScanScreen()
        }
    }

    private fun setupScreen() {
        bindScanButton()
        loadDvbChannels()
        // Registered after the first load; each view creation registers once, matching the single
        // unregister in onDestroyView.
        registerChannelObserver()
    }

    override fun onDestroyView() {
        Logger.d("onDestroyView")
        // Unregistering here keeps a recreated view from adding a second observer while the
        // fragment lives on.
        unregisterChannelObserver()
        super.onDestroyView()
    }

    private fun unregisterChannelObserver() {
        requireContext().contentResolver?.unregisterContentObserver(contentResolverObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.dvb_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d("onViewCreated")
        // Runs before super.onViewCreated so the card size tag is already set when the base
        // class's setup runs.
        applyGridTag()
        super.onViewCreated(view, savedInstanceState)
        val tm = TranslationManager
        setTitleText(SpannableString.valueOf(tm.getStringById(StringIds.i18n_dvb_t2_channels)))
        view.findViewById<MaterialButton>(ResourceIds.dvbScanButton).text =
            tm.getStringById(StringIds.i18n_dvb_t2_scan_channels)
        setupScreen()
    }

    private fun applyGridTag() {
        val grid = view?.findViewById<VerticalGridView>(ResourceIds.verticalGridView) ?: return
        // An existing tag is kept, so the size is computed once per grid view.
        if (grid.tag == null) {
            val cardPresenter =
                createCardPresenter(getColumnCount(), 16, 9, grid.resources)
            grid.tag = cardPresenter
        }
    }

    private fun updateUi(list: List<DvbLiveUiModel<Destination>>) {
        this.channels = list
        Logger.d("updateUi ${list.size}")
        // Both branches hide loading, and an empty list shows the empty state without calling
        // setItems.
        if (list.isEmpty()) {
            hideLoading()
            showEmpty()
        } else {
            hideLoading()
            showGrid()
            this.setItems(list)
        }
    }

    override fun createPresenterSelector(): ClassPresenterSelector {
        return ClassPresenterSelector().apply {
            // The presenter is registered for CatalogItemUiModel, and its click listener casts the
            // item to DvbLiveUiModel, which assumes every bound item has that type.
            addClassPresenter(CatalogItemUiModel::class.java, MediaCardPresenter(
                createSecondaryBadges(),
                MediaCardPresenter.supportingTextModifier,
            ) { itemView: ConstraintLayout, media: CatalogItemUiModel<Destination>? ->
                itemView.setOnClickListener { openPlayback(media as DvbLiveUiModel<Destination>) }
            })
        }
    }

    companion object {
        fun newInstance(): DvbFragment = DvbFragment()
    }
}
