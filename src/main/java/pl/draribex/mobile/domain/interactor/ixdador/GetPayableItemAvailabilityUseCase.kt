/*
 * Decides whether a payable item is available. It first fetches the item's product type, then
 * loads the item as an episode or as a VOD, and passes the item with its chapters to the
 * availability check.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import playback.Content2.ContentType
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.VodByIdInteractor
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeUseCase
import io.reactivex.Observable

class GetPayableItemAvailabilityUseCase(
    private val getEpisodeByIdUseCase: SerialEpisodeUseCase,
    private val getVodByIdUseCase: VodByIdInteractor,
    private val getProductTypeByIdUseCase: ProductByIdInteractor,
    private val isItemAvailableUseCase: PayableItemAvailabilityUseCase
) {
    /**
     * The product-type lookup blocks the calling thread. An EPISODE type takes the first branch,
     * and every other type goes to the VOD path.
     */
    operator fun invoke(payableItemId: Int): Observable<Boolean> = when {
        getProductTypeByIdUseCase.fetchProduct(payableItemId)
            .blockingGet().type == ContentType.EPISODE -> {
            val episode = getEpisodeByIdUseCase.getEpisode(payableItemId).blockingGet()
            // The episode's availability stream is returned as is, while on the VOD path any error
            // is replaced by a single false.
            isItemAvailableUseCase.checkAvailability(episode, episode.chapters)
        }
        else -> getVodByIdUseCase.getVodById(payableItemId)
            .flatMapObservable { isItemAvailableUseCase.checkAvailability(it, it.chapters) }
            .onErrorReturnItem(false)
    }
}
