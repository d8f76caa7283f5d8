/*
 * Shows a video preview as two still images, only one visible at a time, over a player view. The
 * first PLAYING state after a player reset fades the images out, and ENDED fades them back in.
 * seekTo looks up the video URL for a position and caches it in videoUri, so later seeks replay it
 * directly. setMuted resets the player, drops the cached URL and posts clearImages. hasStarted
 * links the listener to resetPlayer, and clearPending links setMuted to setImage.
 */
package pl.galverex.preview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.ixdador.player.lib.MediaPlayer2
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dataSourceDescription
import logging.Logger
import app.player.listener.AdListener
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewView
import io.reactivex.disposables.Disposable
import scheduler.AndroidSchedulers

class VideoPreviewLayout @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), VideoPreviewView {

    private var videoUri: Uri? = null
    private var loadDisposable: Disposable? = null
    // Set on the first PLAYING state after resetPlayer, so a resume after a pause does not fade
    // the images again.
    private var hasStarted = false
    // Fetched only on first use, which happens in seekTo when no URI is cached yet.
    private val previewRepository by lazy { ImageUrlSourceHolder.getImageUrlSource() }

    private val player = IxdaDorPlayer(context)
    private val playerListener = AdListener {
        when (it) {
            MediaPlayer2.PlaybackState.PLAYING -> {
                if (!hasStarted) {
                    fadeImages(false)
                    hasStarted = true
                }
            }
            // hasStarted stays true here, so only a resetPlayer lets the next PLAYING hide the
            // images again.
            MediaPlayer2.PlaybackState.ENDED -> fadeImages(true)
            else -> {}
        }
    }

    private val image16x9: ShimmerImageView
    private val image1x1: AspectRatioImageView
    private var playerView: PlayerView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.video_preview_view, this)
        image16x9 = findViewById(R.id.videoPreviewImage16x9)
        image1x1 = findViewById(R.id.videoPreviewImage1x1)
        playerView = findViewById(R.id.videoPreviewPlayerView)

        readCustomAttributes(attrs)
    }

    private fun setImageXOffset(offset: Int) {
        with(image16x9) {
            // Assigning the mutated params back makes the view lay out again. The parent must
            // supply MarginLayoutParams, otherwise the cast throws.
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                marginStart = offset
            }
        }
    }

    // true brings both preview images back, false hides them while the video plays
    private fun fadeImages(fadeInVideo: Boolean) {
        image16x9.animate()
            ?.alpha(if (fadeInVideo) 1f else 0f)
            ?.setDuration(200)
            ?.start()
        image1x1.animate()
            .alpha(if (fadeInVideo) 1f else 0f)
            .setDuration(200)
            .start()
    }

    private fun readCustomAttributes(attrs: AttributeSet?) {
        withCustomAttrs(attrs, R.styleable.VideoPreviewView) {
            val imageXOffset = getDimensionPixelSize(R.styleable.VideoPreviewView_imageXOffset, 0)
            // Only positive offsets apply, so the default 0 leaves the layout's own margin
            // untouched.
            if (imageXOffset > 0) {
                setImageXOffset(imageXOffset)
            }
        }
    }

    // Builds a new player and binds it to the view, with the listener attached to see it play.
    private fun resetPlayer() {
        hasStarted = false
        player.initPlayer()
        playerView?.player = player.internalPlayer
        player.addVideoListener(playerListener)
    }

    private fun showImage16x9(uri: Uri?) {
        image16x9.loadImageSafely(
            uri,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )
        image1x1.visibility = View.GONE
        image16x9.visibility = View.VISIBLE
    }

    private fun showImage1x1(uri: Uri?) {
        image1x1.loadImageSafely(
            uri
        )
        image1x1.visibility = View.VISIBLE
        image16x9.visibility = View.GONE
    }

    // With reset true the player is rebuilt first. The source and start position are set on every
    // call, then playback starts.
    override fun playVideo(videoUri: Uri, position: Long, reset: Boolean) {
        if (reset) {
            resetPlayer()
        }
        playerView?.visibility = View.VISIBLE
        player.setDataSource(dataSourceDescription { sourceUri = videoUri }, position)
        player.play()
    }

    override fun seekTo(position: Int) {
        // The player is always rebuilt. A cached URI is replayed without passing a position, so in
        // that case the position argument is ignored.
        resetPlayer()
        videoUri?.also {
            playVideo(it, reset = false)
            return
        }

        // The position selects which URL to look up; the result is parsed and played on the main
        // thread, and lookup errors are only logged. A lookup still running is dropped first.
        loadDisposable?.dispose()
        loadDisposable = previewRepository.observeUrl(position)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                videoUri = Uri.parse(it)
                videoUri?.also {
                    playVideo(it, reset = false)
                }
            }, Logger::e)
    }

    // Pauses only. The player, its source and the cached URI all stay, so clear() can resume
    // playback.
    override fun stop() {
        player.pause()
    }

    // True while setMuted's clearImages is posted and has not yet run. setImage checks it and runs
    // the clear early.
    private var clearPending = false
    private val clearImages = Runnable {
        clearPending = false
        image16x9.alpha = 1f
        image1x1.alpha = 1f
        image16x9.setImageDrawable(null)
        image1x1.setImageDrawable(null)
    }

    override fun setImage(uri: Uri?, use1x1: Boolean, hideFirst: Boolean) {
        // A clear still pending from setMuted runs now, so it can't blank the image loaded here.
        if (clearPending) {
            removeCallbacks(clearImages)
            clearImages.run()
        }
        // With hideFirst false both images start fully transparent. Nothing here fades them back,
        // so they stay hidden until fadeImages(true) runs.
        if (!hideFirst) {
            image16x9.alpha = 0f
            image1x1.alpha = 0f
        }
        if (use1x1) {
            showImage1x1(uri)
        } else {
            showImage16x9(uri)
        }
    }

    // Resumes playback with whatever source the player already holds. Nothing is cleared here.
    override fun clear() {
        player.play()
    }

    override fun setMuted(withDelay: Boolean) {
        player.addVideoListener(playerListener)
        // The view is detached from the player and made INVISIBLE rather than GONE, so the layout
        // keeps its space.
        player.reset()
        playerView?.apply {
            visibility = View.INVISIBLE
            player = null
        }

        // Alpha reset and image clearing wait 1000 ms when withDelay is set, otherwise they run on
        // the next message loop pass, or at once when a new image is set before then.
        clearPending = true
        postDelayed(
            clearImages,
            if (withDelay) 1000L else 0L,
        )
        // Dropping the lookup and the cached URI makes the next seekTo look the URL up again. It
        // also makes videoPreviewParams null.
        loadDisposable?.dispose()
        videoUri = null
    }

    private val playTime: Long?
        get() = player.getCurrentPosition()

    // Null unless a URI is cached, and a missing player position is reported as 0.
    override val videoPreviewParams: VideoPreviewParams?
        get() = videoUri?.let { VideoPreviewParams(it, playTime ?: 0L) }
}
