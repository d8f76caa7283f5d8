/*
 * Holds a single global ImageUrlSource; getImageUrlSource throws until one has been set.
 */
package pl.galverex.preview

object ImageUrlSourceHolder {
    private var source: ImageUrlSource? = null

    fun getImageUrlSource(): ImageUrlSource = source!!

    fun setImageUrlSource(getProductTrailerUrl: ImageUrlSource) {
        source = getProductTrailerUrl
    }
}
