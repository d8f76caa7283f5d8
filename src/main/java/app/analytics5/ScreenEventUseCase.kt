/*
 * Calls the repository's sendStart and returns that Completable without subscribing to it.
 */
package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import io.reactivex.Completable

class ScreenEventUseCase (private val analyticsRepo: AnalyticsRepositoryImpl) {

    fun sendScreenEvent() : Completable {

        return analyticsRepo.sendStart()

    }

}
