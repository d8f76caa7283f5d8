package pl.draribex.mobile.domain.interactor.ixdador.live

import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import profile.ProfileCountProvider
import app.model.programme.OttProgramme
import app.model.programme.Programme
import repository.CatalogApi
import io.reactivex.Single

class LiveProgrammeUseCase(
    private val repo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    operator fun invoke(liveId: Int): Single<Programme> {
        // The profile count is fetched first. That value becomes the first argument of getSeries,
        // which is queried for this single liveId. Both time arguments are ServerClock.getServerNow().
        return maxRatingProfileUseCase.fetchProfileCount()
            .flatMap { maxRating ->
                repo.getSeries(
                    maxRating,
                    listOf(liveId),
                    ServerClock.getServerNow(),
                    ServerClock.getServerNow()
                ).map { programmes ->
                    // Latest programme, or a placeholder for the live when there is none
                    programmes.maxByOrNull { it.tillTime } ?: OttProgramme.create(liveId)
                }
            }
    }
}
