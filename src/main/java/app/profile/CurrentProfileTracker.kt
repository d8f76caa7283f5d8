package app.profile

import app.model.Profile
import io.reactivex.Observable
import repository.ProfileManagerApi

class CurrentProfileTracker(
    val profileRepo: ProfileManagerApi,
) {
    /**
     * The login profile, matched by id, is replaced by Profile.EMPTY before subscribers see it.
     */
    fun trackCurrentProfile(): Observable<Profile> =
        profileRepo.trackCurrentProfile().map { if (it.id == Profile.loginProfile.id) Profile.EMPTY else it }

}
