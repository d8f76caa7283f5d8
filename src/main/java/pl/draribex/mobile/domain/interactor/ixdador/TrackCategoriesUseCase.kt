/*
 * Keeps a ScheduleApi repository as a constructor property and declares no methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.ScheduleApi

class TrackCategoriesUseCase(
    private val repo: ScheduleApi
)
