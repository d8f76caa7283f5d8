/*
 * Holds a ScheduleApi repository as its only dependency, with no methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.ScheduleApi

class TrackBannersUseCase(
    private val repo: ScheduleApi
)
