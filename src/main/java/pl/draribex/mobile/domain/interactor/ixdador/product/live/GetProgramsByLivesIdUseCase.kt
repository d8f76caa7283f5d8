/*
 * Fetches programmes for several lives, keyed by live id. It reads the profile count first and
 * then passes it, with the ids and the date, to the repository.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.live

import app.model.programme.Programme
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import profile.ProfileCountProvider
import repository.LivesApi
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

class GetProgramsByLivesIdUseCase(
    private val liveRepo: LivesApi,
    private val maxRatingProfileUseCase: ProfileCountProvider,
) {
    /**
     * The date default is evaluated per call. If the count fails, the repository is never called.
     */
    operator fun invoke(
        liveIds: List<Int>,
        date: ZonedDateTime = ServerClock.getServerNow(),
    ): Single<Map<Int, List<Programme>>> =
        maxRatingProfileUseCase.fetchProfileCount()
            .flatMap { maxRating ->
                liveRepo.getChannelLives(maxRating, liveIds, date)
            }
}
