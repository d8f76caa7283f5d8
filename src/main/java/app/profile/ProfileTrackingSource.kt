package app.profile

import app.model.Profile
import io.reactivex.Observable
import repository.ProfileManagerApi

class ProfileTrackingSource(val profileRepo: ProfileManagerApi) {

    /**
     * Repository emissions pass through unchanged, including the login profile.
     */
    fun trackProfile(): Observable<Profile> {
        return profileRepo.getProfiles()
    }
}
