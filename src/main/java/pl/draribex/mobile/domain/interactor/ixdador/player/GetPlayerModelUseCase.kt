/*
 * Loads player info for a product and then lets the ads use case turn it into the final player
 * config.
 */
package pl.draribex.mobile.domain.interactor.ixdador.player

import app.model.MediaSourceType
import pl.draribex.mobile.domain.interactor.ixdador.ads.GetAdsUriUseCase
import pl.draribex.mobile.domain.model.player.PlayerConfig
import pl.draribex.mobile.domain.model.player.PlaybackType
import repository.PlayerRepository
import io.reactivex.Single

class GetPlayerModelUseCase(
    private val playbackRepo: PlayerRepository,
    private val getAdsUriUseCase: GetAdsUriUseCase
) {

    fun getPlayerModel(
        id: Int,
        mediaSourceType: MediaSourceType,
        videoType: PlaybackType
    ): Single<PlayerConfig> {
        // The media source is sent as its urlParam and the playback type as its enum name string.
        return playbackRepo.getPlayerInfo(id, mediaSourceType.urlParam, videoType.name)
            .flatMap {
                // The Single returned by the ads use case becomes the result, so its errors fail
                // the whole call.
                getAdsUriUseCase(it)
            }
    }
}
