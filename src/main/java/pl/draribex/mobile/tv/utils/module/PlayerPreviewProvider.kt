/*
 * Supplies a URL for each item id by invoking GetDashUrlUseCase, which Koin injects lazily on
 * first use, and returns its Single unchanged.
 */
package pl.draribex.mobile.tv.utils.module

import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.domain.interactor.ixdador.player.GetDashUrlUseCase
import pl.galverex.preview.ImageUrlSource

class PlayerPreviewProvider : KoinComponent, ImageUrlSource {

    private val playerInteractor: GetDashUrlUseCase by inject()

    override fun observeUrl(itemId: Int): Single<String> {
        return playerInteractor(itemId)
    }
}
