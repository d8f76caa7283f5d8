/*
 * Shows the current season's episodes in a side panel during playback and reports the chosen one
 * back to the playback controls. Episode models arrive from the controls view model and pass
 * through EpisodesViewModel, which turns them into list items that are diffed into a leanback
 * adapter. A click goes back through EpisodesViewModel, which finds the full episode by id and
 * fires an event. This fragment then forwards that episode to the controls as their current item.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import app.R
import app.databinding.VerticalGridBindingBase
import logging.Logger
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.BaseFragment
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackActivity
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.controls.PlaybackControlsViewModel
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EpisodesFragment : BaseFragment() {

    companion object EpisodesFragmentFactory {

        fun create(): EpisodesFragment = EpisodesFragment()
    }

    private var binding: VerticalGridBindingBase? = null

    private val playbackViewModel: PlaybackViewModel by sharedViewModel()
    /**
     * Lazy because the activity is only reachable once the fragment is attached. The cast requires
     * the host to be PlaybackActivity, and scoping to its controlsStoreOwner gives the same
     * instance the controls use.
     */
    private val controlsViewModel: PlaybackControlsViewModel by lazy {
        getViewModel(ownerProducer = { (activity as PlaybackActivity).controlsStoreOwner })
    }
    private val episodesViewModel: EpisodesViewModel by viewModel()

    /**
     * Built with the fragment rather than with the view, so it survives view recreation; the click
     * lambda only touches episodesViewModel when an item is actually clicked.
     */
    private val adapter = ArrayObjectAdapter(SidepanelAdapter { episodesViewModel.selectEpisode(it) })

    private fun observeData() {
        episodesViewModel.episodeItems.observe(viewLifecycleOwner, ::submitItems)
        controlsViewModel.episodesLiveData.observe(viewLifecycleOwner, ::showExtraEpisodes)
        episodesViewModel.selectedEpisodeEvent.observe(viewLifecycleOwner, ::onEpisodeSelected)
    }

    private fun submitItems(items: List<PlaybackRecommendation>?) {
        // The diff callback lets the adapter update only the rows that changed instead of
        // rebuilding the whole list.
        adapter.setItems(items, PlaybackRecommendation.DIFF_CALLBACK)
    }

    private fun showExtraEpisodes(extraEpisodes: List<DetailEpisodeUiModel>) {
        Logger.debug("extraEpisodes $extraEpisodes")
        episodesViewModel.loadEpisodes(extraEpisodes)
    }

    private fun onEpisodeSelected(episode: DetailEpisodeUiModel) {
        // postValue hands the episode to the controls through the main thread.
        controlsViewModel.itemLiveData.postValue(episode.getEpisode())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<VerticalGridBindingBase>(inflater, R.layout.sidepanel_list, container, false)
        binding.header.text = getString(R.string.current_season_episodes)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        playbackViewModel.seekSeconds.removeObservers(viewLifecycleOwner)
        controlsViewModel.episodesLiveData.removeObservers(viewLifecycleOwner)
        episodesViewModel.episodeItems.removeObservers(viewLifecycleOwner)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()

        binding?.run {
            list.run {
                setAdapter(ItemBridgeAdapter(this@EpisodesFragment.adapter).apply {
                    FocusHighlightHelper.setupHeaderItemFocusHighlight(this, false)
                })
                verticalSpacing = AppResources.getDimensionPixelSize(R.dimen.spacing_standard)
            }
        }
    }
}
