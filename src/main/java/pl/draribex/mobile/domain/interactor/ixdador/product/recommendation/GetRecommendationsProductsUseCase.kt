/*
 * Runs on the given dispatcher and returns the items of the first live list entry flagged to load
 * recommendations, otherwise a catalog episodes query.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.recommendation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import playback.Content2
import repository.CatalogApi
import repository.LiveListApi

class GetRecommendationsProductsUseCase(
    private val repo: CatalogApi,
    private val sectionsRepo: LiveListApi,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(id: Int, type: Content2.ContentType, maxResults: Int): List<Content2> =
        withContext(dispatcher) {
            sectionsRepo.getLives(id).await()
                .firstOrNull { it.loadRecommendations }
                ?.let {
                    // Only the first flagged entry is used, and type and maxResults play no part
                    // on this path.
                    sectionsRepo.getLiveByDate(it.id, id).await().items
                } ?: repo.getEpisodes(id, type, maxResults).await()
        }
}
