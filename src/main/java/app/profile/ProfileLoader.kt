/*
 * Completes when the repository's setAvatar call for the given profile id completes.
 */
package app.profile

import io.reactivex.Completable
import repository.ProfileManagerApi
import repository.SessionApi

class ProfileLoader(
    val ixdaDorRepo: SessionApi,
    val profileRepo: ProfileManagerApi,
) {

    fun loadProfile(profileId: Int): Completable =
        profileRepo.setAvatar(profileId)

}
