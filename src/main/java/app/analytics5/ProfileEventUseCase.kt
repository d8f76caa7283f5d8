/*
 * Sends the current profile's maximum rating to analytics under the same subscriber id and
 * subscriber_profile key used for the status event. User and profile are read by blocking calls as
 * soon as sendProfileEvent is called.
 */
package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import repository.ProfileManagerApi
import repository.SessionApi
import io.reactivex.Completable

class ProfileEventUseCase(
    private val analyticsRepo: AnalyticsRepositoryImpl,
    private val ixdaDorRepo: SessionApi,
    private val profileRepo: ProfileManagerApi
) {

    fun sendProfileEvent() : Completable {

        val subscriberDetail = ixdaDorRepo.observeUser().blockingFirst()
        val subscriberId = subscriberDetail?.id
        val userProfile = profileRepo.observeProfiles().blockingGet()
        val profileId = userProfile?.id
        // A missing profile, or a null maxRating, sends 0. A missing profile id renders as "null"
        // in the key, e.g. "42_null".
        val maxRating = userProfile?.maxRating ?: 0

        return analyticsRepo.sendMaxRating(
            subscriberId.toString(),
            "${subscriberId}_${profileId}",
            maxRating
        )

    }

}
