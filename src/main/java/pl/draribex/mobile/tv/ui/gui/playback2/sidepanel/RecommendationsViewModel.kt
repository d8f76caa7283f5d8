/*
 * Loads recommendations for an item, converts them to side-panel items and publishes them. It also
 * relays the item a user picks as an event.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo
import app.ui.common.SingleEventLiveData
import logging.Logger
import app.model.programme.Vod
import pl.draribex.mobile.domain.interactor.ixdador.recommendation.RecommendationUseCase
import pl.draribex.mobile.tv.ui.BaseScreenViewModel

class RecommendationsViewModel(
    private val getEdgeRecommendationsUseCase: RecommendationUseCase
) : BaseScreenViewModel() {

    private val recommendationItemsData = MutableLiveData<List<PlaybackRecommendation>>()
    private val selectedRecommendationData = SingleEventLiveData<PlaybackRecommendation>()

    val recommendationItems: LiveData<List<PlaybackRecommendation>>
        get() = recommendationItemsData

    val selectedRecommendation: LiveData<PlaybackRecommendation>
        get() = selectedRecommendationData

    /**
     * Each call starts a new subscription tracked in disposables. postValue lets results arrive on
     * any thread, and on error the list stays as it was and the error is only logged.
     */
    fun init(itemId: Int) {
        getEdgeRecommendationsUseCase.getRecommendations(itemId)
            .map { it.map { it.toRecommendation() } }
            .subscribe(
                { recommendationItemsData.postValue(it) },
                { Logger.error(it) }
            ).addTo(disposables)
    }

    fun selectRecommendation(recommendationUi: PlaybackRecommendation) {
        // Fired by the list clicks in MoreLikeThisFragment.
        selectedRecommendationData.postValue(recommendationUi)
    }

    private fun Vod.toRecommendation(): PlaybackRecommendation {
        // Uses the 16:9 cover image as the item's thumbnail.
        return PlaybackRecommendation(id, title, Uri.parse(imageCover16x9Uri))
    }
}
