/*
 * Gets the current profile once, with no fallback when there is no profile to emit.
 */
package app.profile

import app.model.Profile
import io.reactivex.Single
import repository.ProfileManagerApi

class CurrentProfileSource(val profileRepo: ProfileManagerApi) {

    fun currentProfile(): Single<Profile> =
        profileRepo.observeProfiles().toSingle()

    companion object
}
