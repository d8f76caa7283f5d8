/*
 * Passes on the repository's stream of profile avatar lists, without any change.
 */
package app.profile

import app.model.ProfileAvatar
import io.reactivex.Observable
import repository.ProfileManagerApi

class ProfileDescriptorSource(val profileRepo: ProfileManagerApi) {

    fun trackDescriptors(): Observable<List<ProfileAvatar>> {
        return profileRepo.getAvatars()
    }

}
