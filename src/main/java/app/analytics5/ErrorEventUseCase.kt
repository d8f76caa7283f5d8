package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import ze.b_2

class ErrorEventUseCase(private val analyticsRepo: AnalyticsRepositoryImpl) {

    /**
     * Passes errorType unchanged to sendError and returns the repository result as is.
     */
    fun sendErrorEvent(errorType: String) : b_2 {

        return analyticsRepo.sendError(errorType)

    }

}
