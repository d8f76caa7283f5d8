/*
 * Hosts the side panel's program list and drives its menu flow. Items from epgViewModel are diffed
 * into a long-lived ArrayObjectAdapter, and a click goes to onEpgItemClicked. The selected-item
 * event that follows opens a full-screen context menu, and the action chosen there comes back
 * through sidepanelViewModel to epgViewModel.onEpgItemAction. Success events dismiss the menu,
 * failures become toasts, and the loading flag shows or hides a progress dialog. All observers are
 * registered with the view lifecycle owner in onViewCreated.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.VerticalGridBindingBase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.domain.interactor.ixdador.reminder.ReminderException
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.BaseFragment
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.ott.PlaybackDataModel
import app.progress.ProgressDialogFragment
import recording.RecordingException
import app.res.ColorResources
import resources.DimensionIds
import app.res.LayoutIds
import app.res.StringIds

class SidepanelFragment : BaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the fragment keeps no
     * reference to a destroyed view.
     */
    private var binding: VerticalGridBindingBase? = null

    private val epgViewModel: EpgViewModel by viewModel()
    private val sidepanelViewModel: ContextMenuViewModel by viewModel()

    private val playbackViewModel: PlaybackViewModel by sharedViewModel()

    /**
     * Created with the fragment rather than with its view, so its items outlive a view rebuild and
     * are re-attached through a new bridge adapter in onViewCreated.
     */
    private val adapter = ArrayObjectAdapter(
        SidepanelAdapter2 { item: SidepanelItem ->
            epgViewModel.onEpgItemClicked(item)
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(inflater, LayoutIds.sidepanel_list, container, false) as VerticalGridBindingBase
        binding.header.setText(getString(StringIds.epg_tv_program))

        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        playbackViewModel.seekSeconds.removeObservers(viewLifecycleOwner)
        epgViewModel.epgItems.removeObservers(viewLifecycleOwner)

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()

        binding?.let {
            val grid = it.list
            val bridgeAdapter = ItemBridgeAdapter(adapter)
            FocusHighlightHelper.setupHeaderItemFocusHighlight(bridgeAdapter, false)
            grid.adapter = bridgeAdapter
            grid.setVerticalSpacing(AppResources.getDimensionPixelSize(DimensionIds.spacing_standard))
        }

        epgViewModel.epgItems.observe(viewLifecycleOwner, ::submitItems)
        epgViewModel.selectedEpgItemEvent.observe(viewLifecycleOwner, ::onSidepanelItemsChanged)
        sidepanelViewModel.selectedItemEvent.observe(viewLifecycleOwner, ::onSelectedItemChanged)
        epgViewModel.addRecordingSuccessEvent.observe(viewLifecycleOwner, ::onReminderUpdated)
        epgViewModel.addReminderSuccessEvent.observe(viewLifecycleOwner, ::onRecordingUpdated)
        epgViewModel.errorSubject.observe(viewLifecycleOwner, ::showErrorToast)
        epgViewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun observeEvents() {
        playbackViewModel.seekSeconds.observe(viewLifecycleOwner, ::onPlayerChanged)
    }

    // Reads the live start parameters of the new playback; the value is not used further.
    private fun onPlayerChanged(playback: PlaybackDataModel?) {
        playback
            ?.livePlaybackStartParams
            ?: return
    }

    private fun showErrorToast(error: Throwable) {
        val messageRes = when (error) {
            is ReminderException -> StringIds.error_add_reminder
            is RecordingException -> StringIds.error_add_recording
            else -> StringIds.error_something_gone_wrong
        }
        Toast.makeText(requireContext(), getString(messageRes), Toast.LENGTH_LONG).show()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // The dialog lives in childFragmentManager, so it belongs to this fragment; dismiss is
            // called on every false value, whether or not a dialog is showing.
            ProgressDialogFragment.show(childFragmentManager, ColorResources.background_50)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    private fun submitItems(items: List<SidepanelItem>) {
        // Matches entries by id and compares their contents with equals, so a refresh rebinds only
        // the entries that changed.
        adapter.setItems(items, SidepanelItem.diffCallback)
    }

    private fun onSidepanelItemsChanged(epgActionsUi: PlaybackLiveEpgActionsUi) {
        // Labels and actions are mapped from the same list in the same order, so the label at
        // index i belongs to the action at index i.
        FullScreenContextMenuFragment.show(
            childFragmentManager,
            epgActionsUi.actions.map { AppResources.getText(it.label) },
            epgActionsUi.actions
        )
    }

    private fun onSelectedItemChanged(selectedEvent: SidePanelAction) {
        epgViewModel.onEpgItemAction(selectedEvent)
    }

    private fun onReminderUpdated(result: Void?) {
        // Any successful add, reminder or recording, only calls dismiss on sidepanelViewModel; the
        // result value is unused.
        sidepanelViewModel.dismiss()
    }

    private fun onRecordingUpdated(result: Void?) {
        sidepanelViewModel.dismiss()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs nothing in its arguments bundle.
         */
        fun create(): SidepanelFragment {
            return SidepanelFragment()
        }
    }
}
