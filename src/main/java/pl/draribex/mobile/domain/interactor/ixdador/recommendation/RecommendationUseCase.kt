/*
 * Requests recommended videos for an item, tagged with the anonymous user and the current profile.
 * The user and profile id are fetched together, and only once both are ready is the recommendation
 * request made.
 */
package pl.draribex.mobile.domain.interactor.ixdador.recommendation

import app.model.AnonymousUser
import app.model.programme.Vod
import app.profile.CurrentProfileIdSource
import app.profile.CurrentProfileIdSource.Companion.toNullableId
import io.reactivex.Single
import repository.ChannelListApi
import repository.UserApi

class RecommendationUseCase(
    private val recommendationRepo: ChannelListApi,
    private val getProfileIdOrMinIntUseCase: CurrentProfileIdSource,
    private val uidRepo: UserApi
) {

    fun getRecommendations(itemId: Int?): Single<List<Vod>> {
        // If either source fails, zipWith fails the whole chain and no request is made. A null
        // itemId is passed on as is.
        return uidRepo.getAnonymousUser()
            .zipWith(getProfileIdOrMinIntUseCase.currentProfileId(), this::pairUserWithProfile)
            .flatMap { (uid, profileId) ->
                recommendationRepo.getChannels(
                    itemId,
                    profileId.toNullableId(),
                    uid
                )
            }
    }

    /**
     * Keeps only the anonymous user's edgeUid, which becomes the uid argument of the request.
     */
    private fun pairUserWithProfile(
        anonymousUser: AnonymousUser,
        profileId: Int
    ) = Pair(anonymousUser.edgeUid, profileId)

}
