/*
 * Groups five non-null image strings, each required at construction.
 */
package app.model2

class ImageSet(
        val itemImage: String,
        val previewImage: String,
        val channelImage: String,
        val logo: String,
        val imageCover16x9: String) {

}
