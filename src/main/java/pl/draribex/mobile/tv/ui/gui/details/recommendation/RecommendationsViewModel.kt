/*
 * Loads recommendations for a content item, turns them into 16x9 catalog tiles and publishes them
 * to the screen. fetchRecommendations drives the whole path: it fetches the products, fetches
 * programme schedules only when the list holds live channels, maps both into tile models, sets
 * each model's focus flag by type, then posts the list through recommendations. loading is raised
 * at the start of a fetch and cleared on both success and failure, and failures go to the error
 * subject inherited from the base view model.
 */
package pl.draribex.mobile.tv.ui.gui.details.recommendation

import androidx.databinding.ObservableBoolean
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.bundle.CatalogSection
import playback.Content2
import kotlinx.coroutines.rx2.await
import app.ui.common.SingleEventLiveData
import logging.Logger
import app.model.Destination
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.recommendation.GetRecommendationsProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.SectionTileMapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.sections.toProgrammeItems
import pl.draribex.mobile.tv.utils.runCoroutineOnMain
import pl.galverex.androidtv.catalog.sections.withAspectRatio
import app.model.programme.Programme

class RecommendationsViewModel(
    private val getRecommendationsProductsUseCase: GetRecommendationsProductsUseCase,
    private val getProgramsByLivesIdUseCase: GetProgramsByLivesIdUseCase

) : BaseScreenViewModel() {

    companion object

    val recommendations = SingleEventLiveData<List<CatalogItemUiModel<Destination>>>()
    /**
     * Bound flag; it is cleared in both the success and the error branch below, so a failed
     * request does not leave it raised.
     */
    val loading = ObservableBoolean(false)

    fun fetchRecommendations(id: Int, type: Content2.ContentType) {

        runCoroutineOnMain({
            loading.set(true)
            val recommendationList = getRecommendationsProductsUseCase.invoke(id, type, 10)
            val programmes = getProgrammesForRecommendations(recommendationList)
            val gridSectionModel = SectionTileMapper.mapItemsToTiles(
                recommendationList,
                "16x9",
                true,
                programmes,
                CatalogSection.TilesLayout.NOT_KNOWN,
                CatalogSection.TitleDecoration.NONE
            )
                .toProgrammeItems()
                .withAspectRatio(0, 16, 9)

            val items = markPlayable(gridSectionModel)
            recommendations.postValue(items)
            loading.set(false)
        }, {
            Logger.e(it)
            loading.set(false)
            this.errorSubject.postValue(it)
        })
    }

    // Programmes are only looked up when the recommendations are live channels
    private suspend fun getProgrammesForRecommendations(items: List<Content2>): Map<Int, List<Programme>> {
        // Only the first item's type is checked, so a list is treated as all live or not live at
        // all, and an empty list yields an empty map. Example: two live channels with ids 5 and 7
        // send [5, 7] to the schedule lookup.
        return if (items.firstOrNull()?.type != Content2.ContentType.OTT_LIVE) {
            return mapOf()
        } else {
            val programIds = items.map { it.id }
            getProgramsByLivesIdUseCase.invoke(programIds).await()
        }
    }

    /**
     * Sets itemFocused in place, true only for OTT_PROGRAMME and OTT_LIVE tiles, and collects the
     * same model instances into a new list in their original order.
     */
    private fun markPlayable(items: List<CatalogItemUiModel<Destination>>): List<CatalogItemUiModel<Destination>> =
        items.fold(mutableListOf()) { acc, model ->
            model.itemFocused = model.type == CatalogItemType.OTT_PROGRAMME
                    || model.type == CatalogItemType.OTT_LIVE

            acc.add(model)
            acc
        }
}
