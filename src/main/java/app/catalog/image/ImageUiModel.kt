/*
 * Implements CatalogImageModel with all five values given by the caller, plus a factory for an
 * instance with no images.
 */
package app.catalog.image

import android.net.Uri

class ImageUiModel(
    override val itemImageUri: Uri,
    override val previewImageUri: Uri,
    override val channelImage: String,
    override val logo: String,
    override val imageCover16x9: String
) : CatalogImageModel {

    /**
     * Written by hand because this is a plain class; strings are quoted and URIs are not.
     */
    override fun toString(): String {
        return "ImageUiModel(itemImageUri=$itemImageUri, previewImageUri=$previewImageUri, channelImage='$channelImage', logo='$logo', imageCover16x9='$imageCover16x9')"
    }

    companion object {
        /**
         * Both URIs are Uri.EMPTY rather than null, and all three strings are empty.
         */
        fun empty() = ImageUiModel(
            itemImageUri = Uri.EMPTY,
            previewImageUri = Uri.EMPTY,
            channelImage = "",
            logo = "",
            imageCover16x9 = ""
        )
    }
}
