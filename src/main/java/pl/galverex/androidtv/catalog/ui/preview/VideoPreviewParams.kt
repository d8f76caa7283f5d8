/*
 * Parcelable pair of a preview video URI and a start time, so the pair can travel in bundles.
 * writeToParcel writes the URI first, then the time. The creator reads them back in the same order
 * and loads the URI with this class's class loader.
 */
package pl.galverex.androidtv.catalog.ui.preview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Video preview model
 */
data class VideoPreviewParams(val uri: Uri, val startTime: Long): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeLong(startTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPreviewParams> = VideoPreviewParamsCreator()
    }

    class VideoPreviewParamsCreator: Parcelable.Creator<VideoPreviewParams> {
        override fun createFromParcel(parcel: Parcel): VideoPreviewParams {
            // The !! throws if the parcel held a null URI.
            return VideoPreviewParams(parcel.readParcelable(VideoPreviewParams::class.java.classLoader)!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<VideoPreviewParams?> {
            return arrayOfNulls(size)
        }
    }
}
