/*
 * Reads the longest allowed profile name from the first session status.
 */
package app.profile

import io.reactivex.Single
import repository.SessionApi

class MaxProfileNameLengthSource(val repo: SessionApi) {

    /**
     * Errors if the status stream ends without emitting.
     */
    fun maxProfileNameLength(): Single<Int> =
        repo.observeStatus().firstOrError().map { it.maxProfileNameLength }
}
