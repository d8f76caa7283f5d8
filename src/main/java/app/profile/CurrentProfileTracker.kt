package app.profile

import app.model.Profile
import io.reactivex.Observable
import repository.ProfileManagerApi

class CurrentProfileTracker(
    val profileRepo: ProfileManagerApi,
) {
    /**
     * The login profile, matched by id, is replaced by Profile.EMPTY_PROFILE before subscribers see it.
     */
    fun trackCurrentProfile(): Observable<Profile> =
        profileRepo.getProfiles().map { if (it.id == Profile.LOGIN_PROFILE.id) Profile.EMPTY_PROFILE else it }

}
