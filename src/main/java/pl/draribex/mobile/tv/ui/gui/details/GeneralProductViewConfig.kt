/*
 * Describes the product a detail screen opens: its id, content type, title and image URL. It is
 * passed through Android Parcelable. Equality, hashing and the parcel format all cover the same
 * four fields.
 */
package pl.draribex.mobile.tv.ui.gui.details

import android.os.Parcel
import android.os.Parcelable
import pl.draribex.mobile.tv.ui.gui.core.ViewConfig
import playback.Content2.ContentType

class GeneralProductViewConfig(
    val productId: Int,
    val type: ContentType,
    val title: String,
    val imageUrl: String
) : ViewConfig() {

    companion object {
        /**
         * Sentinel instance with id -1, the NOT_KNOWN type and empty strings.
         */
        val EMPTY = GeneralProductViewConfig(-1, ContentType.NOT_KNOWN, "", "")
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralProductViewConfig> = ParcelCreator()
    }

    /**
     * Compares all four fields, matching hashCode, so configs that are equal also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralProductViewConfig) return false

        if (productId != other.productId) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeneralProductViewConfig(productId=$productId, type=$type, title=$title, imageUrl=$imageUrl)"
    }

    /**
     * The order written here must match the order read in createFromParcel: int, then type name,
     * title, imageUrl. The type is written by its enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productId)
        out.writeString(type.name)
        out.writeString(title)
        out.writeString(imageUrl)
    }

    class ParcelCreator : Parcelable.Creator<GeneralProductViewConfig> {
        /**
         * valueOf throws IllegalArgumentException for a name that is not a ContentType constant.
         * Each !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(source: Parcel): GeneralProductViewConfig {
            return GeneralProductViewConfig(
                source.readInt(),
                ContentType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GeneralProductViewConfig?> {
            return arrayOfNulls(size)
        }
    }

}
