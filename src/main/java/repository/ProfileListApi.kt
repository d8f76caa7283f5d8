/*
 * Fetches a Promotion once through a Single.
 */
package repository

import app.model.Promotion
import io.reactivex.Single

interface ProfileListApi {
    fun getProfiles(): Single<Promotion>
}
