/*
 * Calls the repository's sendLogin and returns that Completable without subscribing to it.
 */
package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import io.reactivex.Completable

class SessionEventUseCase(private val analyticsRepo: AnalyticsRepositoryImpl) {

    fun sendSessionEvent() : Completable {

        return analyticsRepo.sendLogin()

    }

}
