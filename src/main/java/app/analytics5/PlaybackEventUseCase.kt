/*
 * Sends the subscriber's subscription status to analytics under the subscriber id and a combined
 * subscriber_profile key. Both lookups run as soon as sendPlaybackEvent is called, not when the
 * Completable is subscribed. They block the caller until their sources respond; blockingFirst
 * throws if the user stream completes without emitting.
 */
package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import repository.ProfileManagerApi
import repository.SessionApi
import io.reactivex.Completable

class PlaybackEventUseCase(
    private val analyticsRepo: AnalyticsRepositoryImpl,
    private val ixdaDorRepo: SessionApi,
    private val profileRepo: ProfileManagerApi
) {

    fun sendPlaybackEvent() : Completable {

        val subscriberDetail = ixdaDorRepo.observeUser().blockingFirst()
        val subscriberId = subscriberDetail?.id
        val userProfile = profileRepo.observeProfiles().blockingGet()
        val profileId = userProfile?.id

        // Missing ids render as "null", e.g. "42_null"; isSubscribed is queried at send time.
        return analyticsRepo.sendAboStatus(
            subscriberId.toString(),
            "${subscriberId}_${profileId}",
            ixdaDorRepo.isSubscribed
        )

    }

}
