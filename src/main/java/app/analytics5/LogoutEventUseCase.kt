/*
 * Calls the repository's sendRegister and returns that Completable as it is, without subscribing
 * to it.
 */
package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import io.reactivex.Completable

class LogoutEventUseCase(private val analyticsRepo: AnalyticsRepositoryImpl) {

    fun sendLogoutEvent() : Completable {

        return analyticsRepo.sendRegister()

    }

}
