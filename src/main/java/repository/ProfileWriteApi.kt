/*
 * Saves or updates an AdultPin, each call completing or failing as a Completable.
 */
package repository

import app.model.AdultPin
import io.reactivex.Completable

interface ProfileWriteApi {
    fun saveProfile(profile: AdultPin): Completable
    fun updateProfile(profile: AdultPin): Completable
}
