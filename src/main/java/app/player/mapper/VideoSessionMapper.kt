/*
 * Maps a raw video session field by field, filling each missing value from the matching field of
 * VideoSession.EMPTY. A partly filled response therefore yields a session that mixes real values
 * with empty defaults.
 */
package app.player.mapper

import app.mapping.ModelMapper
import pl.draribex.mobile.data.source.ixdador.service.pojo.playback.VideoSessionPojo
import pl.draribex.mobile.domain.model.player.VideoSession

object VideoSessionMapper : ModelMapper<Void, VideoSessionPojo, VideoSession> {
    override fun pojoToDomain(pojoModel: VideoSessionPojo): VideoSession {
        return VideoSession(
            sessionId = pojoModel.videoSessionId ?: VideoSession.EMPTY.sessionId,
            now = pojoModel.now ?: VideoSession.EMPTY.now,
            till = pojoModel.till ?: VideoSession.EMPTY.till,
            prolongUrl = pojoModel.prolongUrl ?: VideoSession.EMPTY.prolongUrl,
            prolongInterval = pojoModel.prolongInterval ?: VideoSession.EMPTY.prolongInterval,
            errorInterruptTime = pojoModel.errorInterruptTime ?: VideoSession.EMPTY.errorInterruptTime
        )
    }
}
