/*
 * Removes one profile by String id, signalling only completion or error.
 */
package repository

import io.reactivex.Completable

interface ProfileRemovalApi {
    fun removeProfile(id: String): Completable
}
