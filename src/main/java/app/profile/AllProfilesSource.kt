/*
 * Exposes the repository's stream of every profile list, without any change.
 */
package app.profile

import app.model.Profile
import io.reactivex.Observable
import repository.ProfileManagerApi

class AllProfilesSource(val profileRepo: ProfileManagerApi) {

    fun trackAllProfileList(): Observable<List<Profile>> {
        return profileRepo.trackAllProfiles()
    }
}
