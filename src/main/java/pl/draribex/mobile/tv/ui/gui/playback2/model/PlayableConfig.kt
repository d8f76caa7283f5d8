/*
 * Describes what the player should open: a Config naming content by id and types, an ErrorConfig
 * carrying the network error instead, or an EventProgrammeConfig for an event product. Because the
 * class is sealed, a when over it can cover all three cases without an else. Each case defines
 * value equality, hashing and toString by hand. Only Config can travel through a Parcel; it writes
 * its enums by name, and the reader must take the fields back in the same order.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.model

import android.os.Parcel
import android.os.Parcelable
import playback.Content2.ContentType
import app.error.NetworkException
import app.model.MediaSourceType
import pl.draribex.mobile.domain.model.player.PlaybackType

sealed class PlayableConfig {

    /**
     * When not given, optionalDvbId is -100; it counts in equality, hashing and parceling like
     * every other field.
     */
    class Config(
        val id: Int,
        val type: ContentType,
        val mediaType: MediaSourceType,
        val videoType: PlaybackType,
        val optionalDvbId: Long = -100L
    ) : PlayableConfig(), Parcelable {

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Config) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (type != other.type) {
                return false
            }
            if (mediaType != other.mediaType) {
                return false
            }
            if (videoType != other.videoType) {
                return false
            }
            return optionalDvbId == other.optionalDvbId
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order with factor 31, using the same five fields as
            // equals, so equal configs always hash alike.
            return (((id * 31 + type.hashCode()) * 31 + mediaType.hashCode()) * 31 + videoType.hashCode()) * 31 +
                    optionalDvbId.hashCode()
        }

        override fun toString(): String {
            return "Config(id=" + id + ", type=" + type + ", mediaType=" + mediaType + ", videoType=" + videoType +
                    ", optionalDvbId=" + optionalDvbId + ")"
        }

        /**
         * The order is int, three enum names, long; createFromParcel reads in this same order, and
         * changing either side alone corrupts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(type.name)
            parcel.writeString(mediaType.name)
            parcel.writeString(videoType.name)
            parcel.writeLong(optionalDvbId)
        }

        class ConfigCreator : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                // valueOf throws IllegalArgumentException for a name no longer in the enum, and
                // each !! throws if a string is missing.
                return Config(
                    parcel.readInt(),
                    ContentType.valueOf(parcel.readString()!!),
                    MediaSourceType.valueOf(parcel.readString()!!),
                    PlaybackType.valueOf(parcel.readString()!!),
                    parcel.readLong()
                )
            }

            /**
             * Returns an array of nulls that the Parcel framework fills itself.
             */
            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = ConfigCreator()
        }
    }

    /**
     * Two error configs are equal exactly when their exceptions are equal by the exception's own
     * equals.
     */
    class ErrorConfig(val exception: NetworkException) : PlayableConfig() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ErrorConfig) {
                return false
            }
            if (exception != other.exception) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            // Prints the label Error, not the class name.
            return "Error(exception=" + exception + ")"
        }
    }

    /**
     * Equal by productId and type only, and never written to a Parcel.
     */
    class EventProgrammeConfig(val productId: Int, val type: ContentType) : PlayableConfig() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is EventProgrammeConfig) {
                return false
            }
            if (productId != other.productId) {
                return false
            }
            return type == other.type
        }

        override fun hashCode(): Int {
            // For productId 7 this is 217 plus the type's hash.
            return productId * 31 + type.hashCode()
        }

        override fun toString(): String {
            return "EventProgramme(productId=" + productId + ", type=" + type + ")"
        }
    }
}
