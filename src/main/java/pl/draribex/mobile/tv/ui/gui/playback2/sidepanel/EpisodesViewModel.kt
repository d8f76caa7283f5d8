/*
 * Converts episode models into side-panel items and maps a clicked item back to its episode,
 * remembering each episode by id in between.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.common.SingleEventLiveData
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel

class EpisodesViewModel : BaseScreenViewModel() {

    private val episodeItemsData = MutableLiveData<List<PlaybackRecommendation>>()
    private val selectedEpisodeData = SingleEventLiveData<DetailEpisodeUiModel>()

    /**
     * Never cleared, so ids from earlier loads stay resolvable; a repeated id keeps the last
     * episode stored.
     */
    private var episodesById = mutableMapOf<Int, DetailEpisodeUiModel>()

    val episodeItems: LiveData<List<PlaybackRecommendation>>
        get() = episodeItemsData

    val selectedEpisodeEvent: LiveData<DetailEpisodeUiModel>
        get() = selectedEpisodeData

    fun loadEpisodes(episodes: List<DetailEpisodeUiModel>) {
        // Each episode is stored while mapping, so the lookup is filled before the list is posted.
        episodeItemsData.postValue(episodes.map {
            episodesById[it.getEpisodeId()] = it
            PlaybackRecommendation(
                id = it.getEpisodeId(),
                title = it.getDisplayTitle(),
                thumbUri = it.getCoverUri()
            )
        })
    }

    fun selectEpisode(recommendationUi: PlaybackRecommendation) {
        // An id with no stored episode posts nothing.
        episodesById[recommendationUi.id]?.run(selectedEpisodeData::postValue)
    }
}
