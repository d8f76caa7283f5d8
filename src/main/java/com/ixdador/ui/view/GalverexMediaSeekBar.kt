/*
 * Drives a seek bar from a media player. setPlayer must come first: setup or
 * attachPlaybackListener then registers a state listener, and the first playing or paused state
 * starts one tracker that updates every 250 ms. The tracker writes max, progress, secondary
 * progress and the position and duration labels. Live streams are drawn as offsets from the live
 * window start in epoch milliseconds, either across the DVR window or between a fixed start and
 * end. On-demand media use plain positions. A drag sets inSeek, which freezes position updates and
 * shows a time label and thumbnail above the thumb; on release the bar value is mapped back to a
 * player position and sought, optionally pausing and resuming around the drag.
 */
package com.ixdador.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.ixdador.player.lib.MediaPlayer2
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.tracker.PlayerProgressTracker
import com.ixdador.player.lib.tracker.PositionProgressTracker
import app.player.listener.AdListener
import app.player.model.StreamType
import app.thumbnail.StripeThumbnailCache
import player.util.formatDuration as formatDurationValue
import player.util.toSeconds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max

open class GalverexMediaSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {

    companion object{
    }

    /**
     * Receives true when a drag starts and false once it ends, after the seek has been issued.
     */
    var progressTouchCallback: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
        }
    private var player: IxdaDorPlayer? = null
    private var livePositionTracker: PlayerProgressTracker? = null
    private var nonLiveProgressTracker: PositionProgressTracker? = null
    /**
     * Epoch start of a bounded live range; when set, toWindowPosition adds it to bar values to
     * rebuild a window position.
     */
    private var seekOffsetMs: Long? = null
    /**
     * Live edge from the previous DVR tick, compared with the next edge to decide whether
     * liveOffsetMs keeps growing.
     */
    private var lastLiveEndMs: Long? = null
    private var liveOffsetMs = 0L
    private var playbackListener: AdListener? = null
    private var thumbTimeLabel: TextView? = null
    private var currentPositionLabel: TextView? = null
    private var durationLabel: TextView? = null
    private var thumbPreviewImage: AppCompatImageView? = null
    private var showRemainingTime: Boolean = false
    /**
     * Set to the absolute epoch current position on each DVR tick outside a drag; callers may also
     * overwrite it.
     */
    private var currentRelativeLivePosition:Long? = null
    private var inSeek:Boolean = false
    private var assetType: StreamType = StreamType.VOD
    private var pauseOnSeek:Boolean = false
    private var wasPausedBeforeSeek:Boolean = false
    /**
     * When true, startSeeking captures the window start into storedLiveStartMs, so labels and the
     * final seek use one fixed reference while the live window moves during the drag.
     */
    private var useStoredLiveStart:Boolean = false
    private var storedLiveStartMs:Long? = null
    /**
     * Live edge plus liveOffsetMs, refreshed on each DVR tick.
     */
    var liveDefaultPositionEpochMillis: Long? = null
        private set
    private var mobilePreviewEnabled: Boolean = true
    /**
     * Formats epoch positions as wall-clock time in the default time zone for live labels.
     */
    private val positionFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val thumbPreviewLoader = StripeThumbnailCache()

    /**
     * The playback listener starts tracking on either of these states.
     */
    fun isActiveState(state: MediaPlayer2.PlaybackState): Boolean {
        return state == MediaPlayer2.PlaybackState.PLAYING || state == MediaPlayer2.PlaybackState.PAUSED
    }

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // For live media the bar value is an offset from the window start, so adding the start
        // gives an epoch time; e.g. value 30000 with a start at 10:00:00 shows 10:00:30. Otherwise
        // the value is converted to seconds and formatted as a duration.
        override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
            var currentPosition = value.toLong()
            val text =  if (isPlayerLive()) {
                currentPosition += getLiveStreamStartMs()
                positionFormat.format(Date(currentPosition))
            } else {
                currentPosition.toSeconds().formatDurationValue()
            }
            // The position label follows the bar only during a drag; otherwise the trackers write
            // it.
            if(inSeek){
                currentPositionLabel?.text = text
            }
            // Only user drags move the time label and request a thumbnail; timeMillis receives
            // currentPosition divided by 1000, so live requests carry epoch seconds.
            if (fromUser && mobilePreviewEnabled) {
                val x = seekBar.thumb.bounds.left.toFloat()
                val parentWidth = seekBar.width.toFloat()

                thumbTimeLabel?.let {
                    it.x = x
                }
                thumbTimeLabel?.text = text
                thumbTimeLabel?.visibility = View.VISIBLE

                thumbPreviewLoader.loadThumbnail(
                    context = context,
                    mediaAssetType = assetType,
                    timeMillis = currentPosition / 1000,
                    success = { bitmap -> setThumbPreview(bitmap) },
                    error = { errorThumbPreview() }
                )

                translateThumbViews(x, parentWidth)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            startSeeking()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            stopSeeking()
        }
    }

    init {
        setOnSeekBarChangeListener(seekBarChangeListener)
    }

    /**
     * Records whether playback was already paused (anything but play-when-ready true, including no
     * player), so stopSeeking only resumes what this call paused.
     */
    fun startSeeking() {
        inSeek = true
        // Clears the preview left from the previous drag before new thumbnails arrive.
        thumbPreviewImage?.setImageResource(0)
        wasPausedBeforeSeek = player?.isPlayWhenReady() != true
        if(pauseOnSeek && !wasPausedBeforeSeek){
            player?.pause()
        }
        progressTouchCallback?.invoke(true)
        // Freezes the window start for the drag; getLiveStreamStartMs reads it while inSeek.
        if(isPlayerLive()){
            if(useStoredLiveStart){
                storedLiveStartMs = player?.getLivePositions()?.windowStartEpochMillis
            }
        }
    }

    /**
     * Clears inSeek before seeking so trackers resume, then passes the released bar value to
     * seekTo, which maps live values into the window.
     */
    fun stopSeeking() {
        inSeek = false
        val position = progress.toLong()
        thumbTimeLabel?.visibility = View.GONE
        seekTo(position)
        if(pauseOnSeek && !wasPausedBeforeSeek){
            player?.play()
        }
        hideThumbPreview()
        progressTouchCallback?.invoke(false)
    }

    /**
     * During a drag with useStoredLiveStart, returns the captured start, or 0 if none was
     * captured; otherwise the current window start, or 0 without a player.
     */
    private fun getLiveStreamStartMs():Long{
        return if(useStoredLiveStart && inSeek){
            storedLiveStartMs ?: 0
        } else {
            getCurrentLiveWindowsStartEpochMillis()
        }
    }

    // Maps a seek bar position to a position inside the current live window
    fun toWindowPosition(position: Long): Long {
        // A bar value measured from the stored start is shifted by how far the window start has
        // moved since; e.g. value 60000, stored start 1000000 and current start 1020000 give
        // 40000. Results below zero become 0.
        if(useStoredLiveStart){
            storedLiveStartMs?.let { start ->
                return max(0L, position + start - getCurrentLiveWindowsStartEpochMillis())
            }
        }
        // For a bounded range the bar counts from seekOffsetMs; e.g. offset 5000000, value 2000
        // and window start 4990000 give 12000.
        seekOffsetMs?.let { offset ->
            return max(0L, position + offset - getLiveStreamStartMs())
        }
        // Without either reference, DVR bar values are already window offsets and pass through
        // unchanged.
        return position
    }

    /**
     * The field is cleared, so a second call does nothing.
     */
    fun removePlaybackListener() {
        playbackListener?.let {
            player?.removeVideoListener(it)
            playbackListener = null
        }
    }

    fun seekTo(position: Long) {
        if (isPlayerLive()) {
            val seekPos=toWindowPosition(position)
            // A live target past the seekable end (live edge minus window start) calls prepare
            // instead of seeking; on-demand positions go straight to the player.
            if(seekPos > getSeekableMax(isPlayerLive())){
                player?.prepare()
            }else {
                player?.seekTo(seekPos)
            }
        } else {
            player?.seekTo(position)
        }

    }

    fun isPlayerLive(): Boolean = player?.isCurrentMediaItemLive() ?: false

    /**
     * The bar's min only exists from API 26; below that it is treated as 0.
     */
    internal fun getDistanceFromMinPosition(): Int{
        return if(Build.VERSION.SDK_INT >= 26) {
            progress - min
        } else {
            progress
        }
    }

    /**
     * For live, measures against the current edge offset rather than the bar's max.
     */
    internal fun getDistanceFromMaxPosition(): Int{
        return (getSeekableMax(isPlayerLive()) - progress).toInt()
    }

    /**
     * Replaces any previous listener and trackers with no end bound, so live playback uses the DVR
     * window; a null pauseOnSeek or useStoredLiveStart keeps the current setting.
     */
    fun setup(startMs:Long? =null, pauseOnSeek:Boolean? =false, useStoredLiveStart:Boolean? =false, assetType: StreamType = StreamType.VOD){
        attachPlaybackListener(startMs,null)
        if (pauseOnSeek != null) {
            this.pauseOnSeek = pauseOnSeek
        }
        if (useStoredLiveStart != null) {
            this.useStoredLiveStart = useStoredLiveStart
        }
        this.assetType = assetType
    }

    fun attachPlaybackListener(startMs:Long?, endMs:Long?) {
        // cancelTrackers also drops the duration, position and thumb time labels, so label setters
        // must be called after this.
        cancelTrackers()
        playbackListener = AdListener { state ->
            if(isActiveState(state)) {
                // Only the first active state starts a tracker; later play and pause changes leave
                // it running until cancelTrackers.
                if (!isTracking()) {
                    startProgressUpdates(startMs,endMs)
                }
            }
            // A negative current position while buffering or playing is reset with a seek to 0.
            if(state == MediaPlayer2.PlaybackState.BUFFERING || state == MediaPlayer2.PlaybackState.PLAYING){
                val pos = player?.getCurrentPosition()
                if(pos!=null && pos < 0L){
                    player!!.seekTo(0L)
                }
            }
        }

        // Registration is skipped while no player is set.
        playbackListener?.let { listener ->
            player?.addVideoListener(listener)
        }
    }

    /**
     * Live with both bounds uses the fixed range, live with only a start uses the DVR window with
     * a minimum at that start, otherwise the full DVR window; non-live uses plain positions. Does
     * nothing without a player.
     */
    fun startProgressUpdates(startMs: Long?, endMs:Long?) {
        player?.let { player ->
            val isLive = isPlayerLive()
            if (isLive) {
                if(startMs!=null && endMs!=null){
                    startBoundedLiveProgress(player, startMs, endMs)
                }else if(startMs!=null) {
                    setDvrWindowLiveProgress(player,startMs)
                }else{
                    setDvrWindowLiveProgress(player)
                }
            } else {
                if (!isLive) {
                    setupNonLiveProgress(player)
                }
            }
        }
    }



    fun isTracking(): Boolean {
        return livePositionTracker != null || nonLiveProgressTracker != null
    }

    /**
     * max is the range length, progress the current epoch position minus startMs and secondary
     * progress the live edge minus startMs; e.g. start 1000000, end 1600000 and current 1120000
     * give max 600000 and progress 120000. Values update during a drag as well and are narrowed to
     * Int.
     */
    fun startBoundedLiveProgress(player: IxdaDorPlayer, startMs:Long, endMs:Long){
        seekOffsetMs = startMs
        livePositionTracker = PlayerProgressTracker().apply {
            this.player = player
        }
        val duration = (endMs - startMs).toInt()

        livePositionTracker!!.start({ livePositions ->
            val buffered = (livePositions.defaultPositionEpochMillis - startMs).toInt()
            val current = (livePositions.currentPositionEpochMillis - startMs).toInt()

            max = duration
            progress = current
            secondaryProgress = buffered
        }, 250, TimeUnit.MILLISECONDS)
    }

    fun setDurationTextView(durationTextView: TextView, showRemainingTime: Boolean?) {
        durationLabel = durationTextView
        this.showRemainingTime = showRemainingTime ?: false
    }

    fun setCurrentPositionTextView(currentPositionTextView: TextView) {
        currentPositionLabel = currentPositionTextView
    }

    /**
     * Thumbnails arriving after the drag ended are dropped, so a late load cannot reopen the
     * preview.
     */
    private fun setThumbPreview(bitmap: Bitmap) {
        if(inSeek) {
            thumbPreviewImage?.setImageBitmap(bitmap)
            thumbPreviewImage?.visibility = View.VISIBLE
        }
    }

    /**
     * Overridable hook used by the on-demand tracker; the position is narrowed to Int.
     */
    open fun setProgressPosition(position:Long){
        progress = position.toInt()
    }

    fun setDvrWindowLiveProgress(player: IxdaDorPlayer, startMs:Long? = null) {
        livePositionTracker = PlayerProgressTracker().apply {
            this.player = player
        }
        livePositionTracker!!.start({ livePositions ->
            if(startMs!=null && Build.VERSION.SDK_INT >= 26) {
                val start = livePositions.defaultPositionEpochMillis - livePositions.windowStartEpochMillis
                val end = livePositions.defaultPositionEpochMillis - startMs
                min = if (start > end) (startMs - this.getCurrentLiveWindowsStartEpochMillis()).toInt() else 0
            }
            // Position and buffer freeze during a drag; max, edge and duration label keep
            // updating.
            if(!inSeek) {
                // The offset grows while the live edge stays the same between ticks
                liveOffsetMs = if(lastLiveEndMs==null || lastLiveEndMs != livePositions.defaultPositionEpochMillis){
                    0L
                }else{
                    liveOffsetMs + 250
                }
                // E.g. current 1030000, window start 1000000 and offset 500 give progress 29500.
                val pos = livePositions.currentPositionEpochMillis - (getCurrentLiveWindowsStartEpochMillis() + liveOffsetMs)
                currentRelativeLivePosition = livePositions.currentPositionEpochMillis
                progress = pos.toInt()
                // getBufferedPosition must not return null here.
                secondaryProgress = (liveOffsetMs + player.getBufferedPosition()!!).toInt()
                currentPositionLabel?.text = positionFormat.format(Date(livePositions.currentPositionEpochMillis))
            }
            // max is the live edge minus the window start.
            this@GalverexMediaSeekBar.max = (livePositions.defaultPositionEpochMillis - getCurrentLiveWindowsStartEpochMillis()).toInt()
            liveDefaultPositionEpochMillis = livePositions.defaultPositionEpochMillis + liveOffsetMs
            lastLiveEndMs = livePositions.defaultPositionEpochMillis
            durationLabel?.text = positionFormat.format(Date(liveDefaultPositionEpochMillis ?: livePositions.defaultPositionEpochMillis))
        }, 250, TimeUnit.MILLISECONDS)
    }

    /**
     * Updates are skipped while dragging or paused, so the bar holds its value; getDuration must
     * be non-null here.
     */
    private fun setupNonLiveProgress(player: IxdaDorPlayer) {
        nonLiveProgressTracker = PositionProgressTracker().apply {
            this.player = player
        }
        nonLiveProgressTracker!!.start({ position, buffered ->
            if (!inSeek && player.getState() != MediaPlayer2.PlaybackState.PAUSED) {
                val duration = player.getDuration()
                max = (duration!!).toInt()
                currentPositionLabel?.text = formatPosition(position)
                // With showRemainingTime, position 30000 and duration 90000 give -60000 before
                // toSeconds; a null duration in the other branch ends the tick.
                val durationText =
                    if (showRemainingTime) (position - player.getDuration()!!).toSeconds()
                    else player.getDuration()?.toSeconds() ?: return@start
                durationLabel?.text = formatDuration(durationText)
                setProgressPosition(position)
                secondaryProgress = buffered.toInt()
            }
        }, 250, TimeUnit.MILLISECONDS)
    }

    /**
     * Dropping the label references means labels must be reattached after any later
     * attachPlaybackListener.
     */
    fun cancelTrackers() {
        removePlaybackListener()
        currentPositionLabel = null
        durationLabel = null
        thumbTimeLabel = null
        nonLiveProgressTracker?.cancelScope()
        nonLiveProgressTracker = null
        livePositionTracker?.cancelScope()
        livePositionTracker = null
    }

    fun hideThumbPreview() {
        thumbPreviewImage?.setImageResource(0)
        thumbPreviewImage?.visibility = View.GONE
    }

    /**
     * For live, returns the current edge minus the window start, which is 0 without a player or
     * live positions.
     */
    fun getSeekableMax(isLive: Boolean): Long {
        return if (isLive) (player?.getLivePositions()?.defaultPositionEpochMillis ?: 0) - getCurrentLiveWindowsStartEpochMillis()
            else max.toLong()
    }

    private fun getCurrentLiveWindowsStartEpochMillis(): Long {
        return player?.getLivePositions()?.windowStartEpochMillis ?: 0L
    }

    open fun formatDuration(ms: Long): String = ms.formatDurationValue()

    open fun formatPosition(ms: Long): String = ms.toSeconds().formatDurationValue()

    fun errorThumbPreview() {
        hideThumbPreview()
    }

    /**
     * Steps from the current bar value and clamps to 0..seekable end without seeking; e.g.
     * progress 5000 with 10000 backward gives 0.
     */
    fun computeSeekPosition(forward: Boolean, amount: Long): Long {
        val position = progress + if (forward) amount else -amount
        Log.d("GalverexMediaSeekBar", "New position: $progress $amount $position")
        return if (position > getSeekableMax(isPlayerLive())) {
            getSeekableMax(isPlayerLive())
        } else if (position < 0) {
            0
        } else position
    }

    /**
     * Centers each view on the thumb's left edge and keeps it inside 0..parentWidth; e.g. a 100 px
     * view at x 20 would start at -30 and is pinned to 0.
     */
    fun translateThumbViews(x: Float, parentWidth: Float) {
        listOf(thumbTimeLabel, thumbPreviewImage).forEach { view ->
            view?.let {
                it.translationX = (x - (it.width / 2)).let { translate ->
                    when {
                        translate < 0 -> 0f
                        it.width + translate > parentWidth -> parentWidth - it.width
                        else -> translate
                    }
                }
            }
        }
    }

    fun setMobilePreviewEnabled(enabled: Boolean) {
        mobilePreviewEnabled = enabled
    }

    fun isMobilePreviewEnabled(): Boolean {
        return mobilePreviewEnabled
    }

    fun getCurrentRelativeLivePosition(): Long? {
        return currentRelativeLivePosition
    }

    fun setCurrentRelativeLivePosition(position: Long?) {
        currentRelativeLivePosition = position
    }

    /**
     * Lets callers freeze or release tracker updates without a touch drag.
     */
    fun setInSeek(inSeek: Boolean) {
        this.inSeek = inSeek
    }

    fun isInSeek(): Boolean {
        return inSeek
    }

    internal fun setOnProgressTouchCallback(callback: (Boolean) -> Unit) {
        progressTouchCallback = callback
    }

    /**
     * Only assigns the player; a listener already attached stays on the previous player.
     */
    fun setPlayer(player: IxdaDorPlayer) {
        this.player = player
    }
}
