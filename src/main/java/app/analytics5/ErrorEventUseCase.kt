/*
 * Passes errorType to the repository's sendError and returns that Completable without subscribing
 * to it.
 */
package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import io.reactivex.Completable

class ErrorEventUseCase(private val analyticsRepo: AnalyticsRepositoryImpl) {

    fun sendErrorEvent(errorType: String) : Completable {

        return analyticsRepo.sendError(errorType)

    }

}
