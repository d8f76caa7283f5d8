/*
 * Implements CatalogImageModel from three constructor values, with logo and imageCover16x9 always
 * empty.
 */
package app.catalog.image

import android.net.Uri

class CatalogItemImageUiModel(
    override val itemImageUri: Uri,
    override val previewImageUri: Uri,
    override val channelImage: String
) : CatalogImageModel {

    // Catalog items carry no logo or cover image.
    override val logo: String
        get() = ""

    override val imageCover16x9: String
        get() = ""

    /**
     * Lists only the three stored values; string fields are quoted and URIs are not.
     */
    override fun toString(): String {
        return "CatalogItemImageUiModel(itemImageUri=$itemImageUri, previewImageUri=$previewImageUri, channelImage='$channelImage')"
    }
}
