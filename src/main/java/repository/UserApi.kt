/*
 * Fetches an AnonymousUser once through a Single.
 */
package repository

import app.model.AnonymousUser
import io.reactivex.Single

interface UserApi {
    fun getAnonymousUser(): Single<AnonymousUser>
}
