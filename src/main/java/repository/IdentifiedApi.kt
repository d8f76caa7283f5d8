/*
 * Supplies one String identifier asynchronously through a one-shot Single.
 */
package repository

import io.reactivex.Single

interface IdentifiedApi {
    fun getId(): Single<String>
}
