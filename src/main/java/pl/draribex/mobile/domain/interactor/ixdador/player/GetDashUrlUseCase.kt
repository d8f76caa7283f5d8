/*
 * Looks up the playlist for a video trailer with the empty session's id and returns only its DASH
 * URL.
 */
package pl.draribex.mobile.domain.interactor.ixdador.player

import app.model.MediaSourceType
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.domain.model.player.VideoSession
import io.reactivex.Single

class GetDashUrlUseCase(
    private val getProductPlayListUseCase: GetProductPlayListUseCase
) {

    operator fun invoke(id: Int): Single<String> {
        // The fixed VIDEO source and TRAILER type mean id is always resolved as a trailer.
        return getProductPlayListUseCase.getProductPlayList(
            id,
            MediaSourceType.VIDEO,
            PlaybackType.TRAILER,
            VideoSession.EMPTY.sessionId
        )
            .map { it.dashUrl }
    }
}
