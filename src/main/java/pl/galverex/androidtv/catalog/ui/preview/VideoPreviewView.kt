/*
 * Contract for a view that shows a preview image and plays, seeks, mutes, stops and clears a
 * preview video. By default, customData always reads null and ignores writes.
 */
package pl.galverex.androidtv.catalog.ui.preview

import android.net.Uri

interface VideoPreviewView {
    var customData: Any?
        get() = null
        set(value) {}

    val videoPreviewParams: VideoPreviewParams?

    /**
     * Start the data playback for video preview view
     */
    fun playVideo(uri: Uri, startTime: Long = 0, muted: Boolean = true)

    fun setImage(uri: Uri?, animate: Boolean, crossfade: Boolean = true)

    fun seekTo(position: Int)

    fun setMuted(muted: Boolean)

    fun stop()

    fun clear()
}
