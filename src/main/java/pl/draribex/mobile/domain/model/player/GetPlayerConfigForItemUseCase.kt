/*
 * Picks how the player configuration for a playback item is requested. Trailers get a fixed
 * default. Every other item is looked up through GetPlayerModelUseCase, using a number that
 * depends on the item's type together with the media source and playback type.
 */
package pl.draribex.mobile.domain.model.player

import app.model.MediaSourceType
import app.model.programme.Programme
import model.ProgramItem
import pl.draribex.mobile.domain.interactor.ixdador.player.GetPlayerModelUseCase
import playback.Content2
import io.reactivex.Single

class GetPlayerConfigForItemUseCase(
    private val getPlayerConfigUseCase: GetPlayerModelUseCase
) {
    /**
     * Trailers use PlayerConfig.default and skip the request.
     */
    operator fun invoke(item: Content2, mediaSourceType: MediaSourceType,
                        videoType: PlaybackType): Single<PlayerConfig> {
        return if (videoType == PlaybackType.TRAILER) {
            Single.just(PlayerConfig.default)
        } else {
            // The key is the episodeNumber for a ProgramItem, the liveRank for a Programme and the
            // plain id otherwise. ItemPresenter picks the playlist id the same way.
            when (item) {
                is ProgramItem -> {
                    getPlayerConfigUseCase.getPlayerModel(item.episodeNumber, mediaSourceType, videoType)
                }
                is Programme -> {
                    getPlayerConfigUseCase.getPlayerModel(item.liveRank, mediaSourceType, videoType)
                }
                else -> {
                    getPlayerConfigUseCase.getPlayerModel(item.id, mediaSourceType, videoType)
                }
            }
        }
    }
}
