/*
 * Gets the current profile's id, falling back to a sentinel when there is none.
 */
package app.profile

import app.model.Profile
import io.reactivex.Single
import repository.ProfileManagerApi

class CurrentProfileIdSource(val profileRepo: ProfileManagerApi) {

    // Emits Int.MIN_VALUE when there is no current profile.
    fun currentProfileId(): Single<Int> =
        profileRepo.observeProfiles().map(Profile::id).switchIfEmpty(Single.just(Int.MIN_VALUE))

    companion object {
        // Turns the sentinel back into null, so 5 stays 5 and Int.MIN_VALUE becomes null.
        fun Int.toNullableId(): Int? =
            if (this != Int.MIN_VALUE) {
                this
            } else {
                null
            }
    }
}
