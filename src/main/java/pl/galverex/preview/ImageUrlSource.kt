/*
 * Supplies an image URL for a requested size in dp as a one-shot Single.
 */
package pl.galverex.preview

import io.reactivex.Single

interface ImageUrlSource {
    fun observeUrl(dpSize: Int): Single<String>
}
