/*
 * Handles profiles and avatars. createProfile, setAvatar, removeProfile, editProfile and
 * getActiveProfile return Completable. observeProfiles is a Maybe, which may finish without
 * emitting. getAvatars, getProfiles and trackAllProfiles return Observables, and selectProfile
 * runs synchronously.
 */
package repository

import app.model.Profile
import app.model.ProfileAvatar
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface ProfileManagerApi {
    fun createProfile(profile: Profile): Completable
    fun getAvatars(): Observable<List<ProfileAvatar>>
    fun setAvatar(avatarId: Int): Completable
    fun observeProfiles(): Maybe<Profile>
    fun getProfiles(): Observable<Profile>
    /**
     * Returns nothing, so the caller gets no completion or error signal.
     */
    fun selectProfile(profileId: String)

    fun removeProfile(id: String): Completable
    fun editProfile(profile: Profile): Completable
    fun getActiveProfile(): Completable

    fun trackAllProfiles(): Observable<List<Profile>>
}
