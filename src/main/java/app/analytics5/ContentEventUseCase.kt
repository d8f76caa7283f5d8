/*
 * Passes both Profile arguments, in order, to sendProfileSwitch and returns that Completable
 * without subscribing to it.
 */
package app.analytics5

import app.model.Profile
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import io.reactivex.Completable

class ContentEventUseCase(private val analyticsRepo: AnalyticsRepositoryImpl) {

    fun sendContentEvent(parameter1: Profile, parameter2: Profile) : Completable {

        return analyticsRepo.sendProfileSwitch(parameter1, parameter2)

    }

}
