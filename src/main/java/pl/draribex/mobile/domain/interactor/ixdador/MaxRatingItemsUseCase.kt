/*
 * Fetches the profile count, then passes it with the id and optional type to the schedule query; a
 * failure in either fails the Single.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import app.model.SectionCategory
import io.reactivex.Single
import profile.ProfileCountProvider
import repository.ScheduleApi

class MaxRatingItemsUseCase(
    val repo: ScheduleApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
) {

    operator fun invoke(id: Int, type: String? = null): Single<List<SectionCategory>> =
        maxRatingProfileUseCase.fetchProfileCount().flatMap { maxRating ->
            repo.getSchedule(id, maxRating, type)
        }
}
