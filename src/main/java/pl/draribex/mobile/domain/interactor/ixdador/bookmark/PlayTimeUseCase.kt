/*
 * Works out a play-time value for an id from its playback type, reading duration and progress from
 * BookmarkApi only when the type needs them.
 */
package pl.draribex.mobile.domain.interactor.ixdador.bookmark

import org.threeten.bp.ZonedDateTime
import io.reactivex.Single
import pl.draribex.mobile.domain.model.player.PlaybackType
import repository.BookmarkApi
import app.schedule.time.maxOfDay

class PlayTimeUseCase(private val repo: BookmarkApi) {

    /**
     * Any type other than LIVE, TRAILER and MOVIE returns the stored duration as it is, with no
     * progress check.
     */
    fun getPlayTimeForType(
        id: Int,
        videoType: PlaybackType,
    ): Single<Int> =
        when (videoType) {
            // These types always give 0 and make no repository call.
            PlaybackType.LIVE, PlaybackType.TRAILER -> Single.just(0)
            // Both calls must succeed. The result is the duration only when progress equals
            // maxOfDay, otherwise 0.
            PlaybackType.MOVIE -> Single.zip(
                repo.getDuration(id),
                repo.getProgress(id),
            ) { duration: Int, watchedAt: ZonedDateTime ->
                if (watchedAt == maxOfDay) duration else 0
            }

            else -> repo.getDuration(id)
        }
}
