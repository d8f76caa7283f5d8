/*
 * Each call looks the preview view up again by id through a safe call, so if nothing carries that
 * id, the playback, stop and image calls do nothing and videoPreviewParams reads null.
 */
package pl.draribex.mobile.tv.preview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import app.res.ResourceIds
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewView
import pl.galverex.preview.VideoPreviewLayout

/**
 * Wrapper for [pl.galverex.androidtv.catalog.ui.preview.VideoPreviewView]
 *
 * Adds a [VideoPreviewLayout] under the videoPreviewViewImpl id and forwards
 * calls to the preview view found by that id.
 */
class PreviewViewContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * This runs during construction, so the id is already in place before any forwarding method
     * can be called.
     */
    init {
        val nestedPreviewView = VideoPreviewLayout(context).apply {
            id = ResourceIds.videoPreviewViewImpl
        }

        addView(nestedPreviewView)
    }

    /**
     * This is not cached: findViewById searches the hierarchy on every access and returns null
     * when no view has the id.
     */
    private val videoPreviewView: VideoPreviewView?
        get() {
            return findViewById(ResourceIds.videoPreviewViewImpl)
        }

    fun setPlaying(playing: Boolean = false) {
        videoPreviewView?.setMuted(playing)
    }

    fun stop() {
        videoPreviewView?.stop()
    }

    /**
     * A call with only a Uri passes startTime 0 and autoPlay true.
     */
    fun startPlayback(videoUri: Uri, startTime: Long = 0, autoPlay: Boolean = true) {
        videoPreviewView?.playVideo(videoUri, startTime, autoPlay)
    }

    fun pause() {
        videoPreviewView?.clear()
    }

    fun prepareVideo(uri: Uri?, cropToFill: Boolean, keepAspect: Boolean) {
        videoPreviewView?.setImage(uri, cropToFill, keepAspect)
    }

    val videoPreviewParams: VideoPreviewParams?
        get() = videoPreviewView?.videoPreviewParams
}
