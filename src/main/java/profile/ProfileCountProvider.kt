package profile

import repository.ProfileManagerApi
import io.reactivex.Single

/**
 * The value produced is the loaded profile's maxRating field.
 */
class ProfileCountProvider(private val profileRepo: ProfileManagerApi) {

    // Falls back to Int.MAX_VALUE when the profile cannot be loaded
    fun fetchProfileCount(): Single<Int> =
        profileRepo.getProfiles()
            .firstOrError()
            .map { it.maxRating }
            .onErrorResumeNext { Single.just(Int.MAX_VALUE) }
}
