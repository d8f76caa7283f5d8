/*
 * Loads all Bundles, or one Bundle by a Long id, each through a Single.
 */
package repository

import app.bundle.Bundle
import io.reactivex.Single

interface ItemApi {
    fun getAllItems(): Single<List<Bundle>>
    fun getItemById(id: Long): Single<Bundle>
}
