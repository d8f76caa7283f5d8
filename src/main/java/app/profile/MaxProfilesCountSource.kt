/*
 * Reads the maximum number of profiles from the first session status.
 */
package app.profile

import io.reactivex.Single
import repository.SessionApi

class MaxProfilesCountSource(val repo: SessionApi) {

    fun maxProfilesCount(): Single<Int> =
        repo.observeStatus().firstOrError().map { it.maxProfilesCount }
}
