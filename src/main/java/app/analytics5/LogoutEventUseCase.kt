package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import ze.b_2

class LogoutEventUseCase(private val analyticsRepo: AnalyticsRepositoryImpl) {

    /**
     * Takes no input; delegates once to sendRegister and returns its result unchanged.
     */
    fun sendLogoutEvent() : b_2 {

        return analyticsRepo.sendRegister()

    }

}
