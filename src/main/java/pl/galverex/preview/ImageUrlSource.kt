package pl.galverex.preview

import ze.s_2

/**
 * Supplies an image URL for a size given in dp.
 */
interface ImageUrlSource {
    fun observeUrl(dpSize: Int): s_2<String>
}
