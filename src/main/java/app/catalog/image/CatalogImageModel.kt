/*
 * Declares the image URIs and strings a catalog entry exposes.
 */
package app.catalog.image

import android.net.Uri

interface CatalogImageModel {
    val itemImageUri: Uri
    val channelImage: String
    val previewImageUri: Uri
    val logo: String
    val imageCover16x9: String
}
