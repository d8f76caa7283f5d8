/*
 * Hosts the player surface and its custom control overlay: the constructor inflates the layout,
 * looks up the seek bar, time labels, buttons, settings panel and episode controller, and wires
 * their click handlers. Public setters restyle or show and hide those parts, while setPlayer
 * attaches the player and starts the volume-icon updates; until it is called the skip and mute
 * handlers do nothing because they first check the stored player. Skip buttons seek by at most
 * 10000 on the seek bar's own scale and flash a label, and the settings and episode-controller
 * panels open or close through callbacks that fall back to defaults when unset.
 */
package com.ixdador.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.mediarouter.app.MediaRouteButton
import app.player.listener.VolumeListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.ui.widget.RippleImageButton
import app.format.TrackFormat
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import player.util.SubtitleStyler
import util.ViewIconUtil

@SuppressLint("ClickableViewAccessibility")
class PlaybackView : RelativeLayout {

   internal val playerView: GalverexStyledPlayerView
   internal val seekBar: GalverexMediaSeekBar
   /**
    * These are nullable because the time and title labels may be absent from the inflated layout;
    * color and visibility setters skip them when null.
    */
   internal var videoTitleView: TextView? = null
   internal var positionView: TextView? = null
   internal var durationView: TextView? = null
   internal var durationSlashView: TextView? = null
   internal var thumbPositionView: TextView? = null
   internal var stripeImageView: AppCompatImageView? = null
   internal val liveButton: GalverexMediaLiveButton
   internal val volumeButton: RippleImageButton
   val fullScreenButton: RippleImageButton
   internal val settingsButton: RippleImageButton
   internal val closeButton: RippleImageButton
   internal val skipRewindButton: RippleImageButton
   internal val skipForwardButton: RippleImageButton
   internal val playPauseButton: RippleImageButton
   val settingsView: PlayerSettingsView
   val episodeControllerView: EpisodeControllerView
   internal var skipForwardText: TextView
   internal var skipRewindText: TextView

   val mediaRouteButton: MediaRouteButton

   /**
    * Null until setPlayer; click handlers that need it do nothing while it is null.
    */
   private var player: IxdaDorPlayer? = null
   private var liveState: LiveState? = null
   private val seeker: SeekHelper

   /**
    * Each read goes through the episode controller, so these always return the buttons bound in
    * that view.
    */
   val skipIntroButton get() = episodeControllerView.skipIntroButton
   val watchTillEndButton get() = episodeControllerView.watchTillEndButton
   val nextEpisodeButton get() = episodeControllerView.nextEpisodeButton

   constructor(context: Context) : this(context, null)

   constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

   /**
    * Most controls are looked up inside playerView, while the settings panel, episode controller,
    * skip labels and media route button come from this view's whole hierarchy.
    */
   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
      inflate(context, LayoutRes.red_galaxy_playback_view, this)
      playerView = findViewById(IdRes.player_view)
      seekBar = playerView.findViewById(IdRes.playerSeekBar)
      videoTitleView = playerView.findViewById(IdRes.videoTitle)
      positionView = playerView.findViewById(IdRes.player_position)
      durationView = playerView.findViewById(IdRes.player_duration)
      durationSlashView = playerView.findViewById(IdRes.duration_slash)
      thumbPositionView = playerView.findViewById(IdRes.thumbPosition)
      stripeImageView = playerView.findViewById(IdRes.stripeImage)
      liveButton = playerView.findViewById(IdRes.liveBtn)
      volumeButton = playerView.findViewById(IdRes.volumeBtn)
      fullScreenButton = playerView.findViewById(IdRes.fullScreenBtn)
      settingsButton = playerView.findViewById(IdRes.settingsBtn)
      closeButton = playerView.findViewById(IdRes.closeBtn)
      skipRewindButton = playerView.findViewById(IdRes.skipRewind)
      skipForwardButton = playerView.findViewById(IdRes.skipForward)
      playPauseButton = playerView.findViewById(IdRes.exo_play_pause)
      settingsView = findViewById(IdRes.playback_settings_view)
      episodeControllerView = findViewById(IdRes.episode_control_view)
      skipForwardText = findViewById(IdRes.skipForwardText)
      skipRewindText = findViewById(IdRes.skipRewindText)
      mediaRouteButton = findViewById(IdRes.mediaRouteBtn)
      seeker = SeekHelper()

      // These lookups return the same buttons already held in skipForwardButton, skipRewindButton
      // and settingsButton.
      playerView.findViewById<ImageButton>(IdRes.skipForward).setOnClickListener(::onSkipForwardClick)
      playerView.findViewById<ImageButton>(IdRes.skipRewind).setOnClickListener(::onSkipRewindClick)
      playerView.findViewById<ImageButton>(IdRes.settingsBtn).setOnClickListener(::onSettingsClick)
      // At this point muteClickListener is still null, so the volume button starts with the
      // audio-toggle listener from muteBtnClickListener.
      volumeButton.setOnClickListener(muteBtnClickListener)
      // Replaces the episode controller's default close action, which only hides it, so closing
      // also re-enables the player controls and cancels its pending jobs.
      episodeControllerView.onCloseButtonClickCallback = {
         hideEpisodeController()
      }
   }

   enum class LiveState {
      CURRENT, DELAYED
   }

   interface CloseClickListener {
      fun onClose()
   }

   interface ControllerVisibilityListener {
      fun onVisibilityChanged(visibility: Int)
   }

   fun setPlayerBackgroundColor(color: Int) {
      playerView.setBackgroundColor(color)
   }

   fun setPlayerResizeMode(mode: Int) {
      playerView.resizeMode = mode
   }

   fun setSubtitleVisible(visible: Boolean) {
      playerView.subtitleView?.let { subtitleView -> subtitleView.visibility = if (visible) VISIBLE else GONE }
   }

   fun setFractionalSubtitlesSize(fraction: Float) {
      playerView.subtitleView?.let { subtitleView -> SubtitleStyler.applyTextSize(fraction, subtitleView) }
   }

   fun setSubtitlesSizeAsMultipleDefaultSize(size: Float) {
      playerView.subtitleView?.let { subtitleView -> SubtitleStyler.applyScaledTextSize(size, subtitleView) }
   }

   fun setSubtitlesStyle(style: SubtitlesStyle) {
      playerView.subtitleView?.let { subtitleView -> SubtitleStyler.applyStyle(style, subtitleView) }
   }

   fun setIconsColor(@ColorInt color: Int) {
      // The close icons inside the settings panel and the episode controller get the same tint as
      // the main control icons.
      listOf(playPauseButton, skipRewindButton, skipForwardButton, volumeButton, closeButton, settingsButton, fullScreenButton).forEach { it.setTintColor(color) }
      settingsView.setCloseIconColor(color)
      episodeControllerView.setCloseIconColor(color)
   }

   fun setTextsColor(@ColorInt color: Int) {
      // The list mixes non-null and nullable views; the safe call skips any label the layout did
      // not provide.
      listOf(skipForwardText, skipRewindText, liveButton, videoTitleView, positionView, durationSlashView, durationView, thumbPositionView).forEach {
         it?.setTextColor(color)
      }
   }

   fun setCurrentProgressVisible(visible: Boolean?) {
      // The argument must be non-null, since !! throws on null; the same holds for
      // setDurationVisible.
      positionView?.visibility = if (visible!!) VISIBLE else GONE
   }

   fun setLiveButtonVisible(visible: Boolean) {
      liveButton.visibility = if (visible) VISIBLE else GONE
   }

   fun setDurationVisible(visible: Boolean?) {
      durationSlashView?.visibility = if (visible!!) VISIBLE else GONE
      durationView?.visibility = if (visible!!) VISIBLE else GONE
   }

   fun setTimeBarVisible(visible: Boolean) {
      seekBar.visibility = if (visible) VISIBLE else GONE
   }

   fun setBufferingVisible(visible: Boolean) {
      // Visible passes 1 and hidden passes 0 to the player view's buffering mode.
      playerView.setShowBuffering(if (visible) 1 else 0)
   }

   fun setSettingsButtonVisible(visible: Boolean) {
      settingsButton.visibility = if (visible) VISIBLE else GONE
   }

   fun setCloseButtonVisible(visible: Boolean) {
      closeButton.visibility = if (visible) VISIBLE else GONE
   }

   fun setCloseButtonOnClickListener(listener: CloseClickListener) {
      closeButton.setOnClickListener { listener.onClose() }
   }

   fun setSkipRewindButtonVisible(visible: Boolean) {
      skipRewindButton.visibility = if (visible) VISIBLE else GONE
   }

   fun setSkipForwardButtonVisible(visible: Boolean) {
      skipForwardButton.visibility = if (visible) VISIBLE else GONE
   }

   fun setFullScreenButtonVisible(visible: Boolean) {
      fullScreenButton.visibility = if (visible) VISIBLE else GONE
   }

   fun setControllerVisibilityListener(listener: ControllerVisibilityListener) {
      playerView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility -> listener.onVisibilityChanged(visibility) })
   }

   fun setLoaderColor(@ColorInt color: Int) {
      // Looks up the buffering spinner across this whole view and tints it with a single-color
      // state list.
      findViewById<ProgressBar>(IdRes.exo_buffering).indeterminateTintList = ColorStateList.valueOf(color)
   }

   /**
    * Storing the listener also changes what muteBtnClickListener returns; passing null puts back a
    * handler that flips the player's audio enabled state.
    */
   internal fun setMuteBtnClickListener(listener: View.OnClickListener?) {
      muteClickListener = listener
      volumeButton.setOnClickListener(listener ?: View.OnClickListener { onTogglePlayFromMuteClick(it) })
   }

   /**
    * Returns the stored listener, or a new handler that flips audio enabled on the player when
    * none is stored.
    */
   internal val muteBtnClickListener: View.OnClickListener
      get() = muteClickListener ?: View.OnClickListener { onTogglePlayClick(it) }

   /**
    * The playback view renders the wrapped internal player, while this view and the settings panel
    * keep the wrapper; each call also registers another volume listener through observeVolume.
    */
   fun setPlayer(player: IxdaDorPlayer) {
      playerView.player = player.internalPlayer
      this.player = player
      settingsView.setPlayer(player)
      observeVolume()
   }

   fun setTrackFormatItemMapper(trackMapper: (List<TrackFormat>) -> List<Pair<String, TrackFormat>>) {
      settingsView.trackFormatItemMapper = trackMapper
   }

   fun setTrackItemClickListener(trackClick: (TrackFormat) -> Unit) {
      settingsView.onTrackItemClickCallback = trackClick
   }

   /**
    * Keeps the volume icon in step with volume changes reported by the player after setPlayer.
    */
   private fun observeVolume() {
      player?.addVolumeListener(object : VolumeListener {
         override fun onVolumeChanged(volume: Float) {
            updateVolumeIcon(volume)
         }
      })
   }

   /**
    * Without a stored callback the getter returns a default that, only when the settings panel is
    * not already visible, hides the player controls and then shows the panel; if it is visible,
    * nothing happens.
    */
   var onSettingsButtonClickCallback: (() -> Unit)? = null
      get() {
         if (field == null) {
            return {
               if (settingsView.visibility != VISIBLE) {
                  hideSettingsPanel()
                  settingsView.visibility = VISIBLE
               }
            }
         }
         return field
      }

   private fun setLivePlaybackState(state: LiveState?) {
      liveState = state
      updateLiveButtonState()
   }

   /**
    * CURRENT activates the live button and DELAYED deactivates it; a null state leaves the button
    * as it is.
    */
   private fun updateLiveButtonState() {
      when (liveState) {
         LiveState.CURRENT -> liveButton.isActivated = true
         LiveState.DELAYED -> liveButton.isActivated = false
         null -> {}
      }
   }

   private fun updateVolumeIcon(volume: Float) {
      // Any volume above 0 shows the on icon; 0 or below shows the off icon.
      ViewIconUtil.setIcon(volumeButton, if (volume > 0) DrawableRes.ic_volume_on else DrawableRes.ic_volume_off)
   }

   // shows the view, flickers it once and leaves it invisible
   private fun flashView(view: View, durationMillis: Long) {
      view.visibility = VISIBLE
      // Alpha runs 0 to 1 once, then reverses once, so with durationMillis 500 the label fades in
      // over 500 and out over another 500.
      val fadeOutAnim = AlphaAnimation(0F, 1F)
      fadeOutAnim.repeatCount = 1
      fadeOutAnim.repeatMode = Animation.REVERSE
      fadeOutAnim.duration = durationMillis
      // The posted call marks the view INVISIBLE right away, but a parent still draws a child
      // while its animation runs, so the fade plays and the view stays hidden once it ends.
      view.post(Runnable { view.visibility = INVISIBLE })
      view.startAnimation(fadeOutAnim)
   }

   private fun onTogglePlayFromMuteClick(view: View) {
      player?.let {
         it.setAudioEnabled(!it.isAudioEnabled())
      }
   }

   private fun onTogglePlayClick(view: View) {
      player?.let { it.setAudioEnabled(!it.isAudioEnabled()) }
   }

   private var muteClickListener: View.OnClickListener? = null

   private fun onSkipForwardClick(view: View) {
      player?.let {
         // Forward seeks use the seek bar's distance to its end, so a skip near the end cannot go
         // past it.
         seeker.seekForward(it, seekDistance(true))
         flashView(skipForwardText, 500)
      }
   }

   private fun seekDistance(forward: Boolean): Int {
      // The distance is capped at 10000: 25000 gives 10000, 4000 gives 4000, and 0 or a negative
      // value gives 0.
      val distance = if (forward) seekBar.getDistanceFromMaxPosition() else seekBar.getDistanceFromMinPosition()
      return when {
         distance > 10000 -> 10000
         distance in 1..10000 -> distance
         else -> 0
      }
   }

   private fun onSkipRewindClick(view: View) {
      player?.let {
         seeker.seekBackward(it, seekDistance(false))
         flashView(skipRewindText, 500)
      }
   }

   private fun onSettingsClick(view: View) {
      // Goes through the getter, so the default settings behavior applies when no callback is set.
      onSettingsButtonClickCallback?.invoke()
   }

   fun hideSettingsPanel() {
      // Hides the player's controller overlay so it does not sit over the settings panel being
      // shown.
      playerView.hideController()
   }

   fun hideEpisodeController() {
      // Turns the player's own controls back on before cancelling any running skip-intro or
      // watch-till-end job and hiding the episode controller.
      playerView.setUseController(true)
      if (episodeControllerView.isSkipIntroJobActive())episodeControllerView.cancelSkipIntroJob()
      if (episodeControllerView.isWatchTillEndJobActive()) episodeControllerView.cancelWatchTillEndJob()
      episodeControllerView.visibility = GONE
   }
}
