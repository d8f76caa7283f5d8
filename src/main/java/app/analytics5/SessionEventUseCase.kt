package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import ze.b_2

class SessionEventUseCase(private val analyticsRepo: AnalyticsRepositoryImpl) {

    /**
     * Takes no input; each call delegates once to sendLogin and returns its result.
     */
    fun sendSessionEvent() : b_2 {

        return analyticsRepo.sendLogin()

    }

}
