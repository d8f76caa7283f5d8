/*
 * Inflates a settings panel with four header-and-list sections (video, audio, subtitles, speed)
 * and fills them from the player's quality events. setPlayer registers a QualityListener. Each
 * event's formats are mapped to label and format pairs by trackFormatItemMapper, split by format
 * subclass, and handed to the adapter of the matching section. Item clicks and the close button go
 * through overridable callbacks, whose defaults select the track or hide the panel.
 */
package com.ixdador.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.format.TrackFormat
import app.player.listener.QualityListener
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.ui.widget.RippleImageButton
import resources.IdRes
import resources.LayoutRes
import resources.StringRes
import resources.StyleableRes
import pl.draribex.mobile.tv.utils.formatTrackLabel

class PlayerSettingsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

  private val rootView = LayoutInflater.from(context)
    .inflate(LayoutRes.player_settings_view, this)
  private var player: IxdaDorPlayer? = null
  var videoTrackWrapper: HeaderRecyclerViewWrapper? = null
  var audioTrackWrapper: HeaderRecyclerViewWrapper? = null
  var subtitlesTrackWrapper: HeaderRecyclerViewWrapper? = null
  var speedTrackWrapper: HeaderRecyclerViewWrapper? = null
  var closeButton: RippleImageButton? = null
  private val playerListener: QualityListener = QualityListener { trackFormatList ->
    onTrackFormatsChanged(trackFormatList)
  }

  /**
   * The getter falls back to labelling each format with formatTrackLabel, so assigning null
   * restores that default. Any assignment rebuilds every list's adapter, which empties the lists
   * until the next quality event.
   */
  var trackFormatItemMapper: (List<TrackFormat>.() -> List<Pair<String, TrackFormat>>)? = null
    get() = field ?: {
      map {
        it.formatTrackLabel(
          context
        ) to it
      }
    }
    set(value) {
      field = value
      attachAdapter()
    }

  /**
   * Assigning null brings back the default, which hides the whole panel.
   */
  var onCloseButtonClickCallback: (() -> Unit)? = null
    get() = field ?: {
      visibility = View.GONE
    }
  /**
   * The default selects the clicked format on the player and does nothing before setPlayer.
   */
  var onTrackItemClickCallback: (TrackFormat.() -> Unit)? = null
    get() = field ?: {
      player?.selectTrack(this)
    }

  /**
   * bindViews must run first, because applyStyledLabels writes into the headers of the wrappers it
   * finds.
   */
  init {
    bindViews()
    applyStyledLabels(attrs)
  }

  private fun bindViews() {
    videoTrackWrapper = rootView.findViewById(IdRes.videoTrackList)
    audioTrackWrapper = rootView.findViewById(IdRes.audioTrackList)
    subtitlesTrackWrapper = rootView.findViewById(IdRes.subtitlesTrackList)
    speedTrackWrapper = rootView.findViewById(IdRes.speedTrackList)
    closeButton = rootView.findViewById<RippleImageButton>(IdRes.closeSettings)?.also {
      it.setOnClickListener(::onCloseButtonClicked)
    }
    attachAdapter()
  }

  /**
   * With no adapter given, each list gets its own new TrackSelectionAdapter. A given adapter would
   * be shared by all four lists. The click lambda reads onTrackItemClickCallback at click time, so
   * later callback changes apply without a rebuild.
   */
  private fun attachAdapter(adapter: TrackAdapter<*>? = null) {
    listOf(videoTrackWrapper, audioTrackWrapper, subtitlesTrackWrapper, speedTrackWrapper).forEach { headerWrapper ->
      headerWrapper?.recyclerView?.apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter ?: TrackSelectionAdapter(clickListener = {
          onTrackItemClickCallback?.invoke(it)
        })
      }
    }
  }

  private fun applyStyledLabels(attrs: AttributeSet?) {
    // Each label comes from the XML attribute if it is set, otherwise from the matching string
    // resource.
    context
      .obtainStyledAttributes(
        attrs,
        StyleableRes.SettingsView,
        0, 0
      )
      .let { attrs ->
        val videoPickerLabel =
          attrs.getString(StyleableRes.SettingsView_videoPickerLabel)
            ?: context.getString(StringRes.settings_videoPickerLabel)
        val audioPickerLabel =
          attrs.getString(StyleableRes.SettingsView_audioPickerLabel)
            ?: context.getString(StringRes.settings_audioPickerLabel)
        val textPickerLabel =
          attrs.getString(StyleableRes.SettingsView_textPickerLabel)
            ?: context.getString(StringRes.settings_textPickerLabel)
        val speedPickerLabel =
          attrs.getString(StyleableRes.SettingsView_speedPickerLabel)
            ?: context.getString(StringRes.settings_speedPickerLabel)

        videoTrackWrapper?.header?.text = videoPickerLabel
        audioTrackWrapper?.header?.text = audioPickerLabel
        subtitlesTrackWrapper?.header?.text = textPickerLabel
        speedTrackWrapper?.header?.text = speedPickerLabel
        // The typed array is recycled only after all four labels have been read from it.
        attrs.recycle()
      }
  }

  /**
   * Changing players removes the listener from the old player first. setEventListener is still
   * called when the same player is passed again.
   */
  fun setPlayer(player: IxdaDorPlayer) {
    if (this.player != player) {
      this.player?.removeEventListener(playerListener)
      this.player = player
    }
    this.player?.setEventListener(playerListener)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onCloseButtonClicked(view: View) {
    onCloseButtonClickCallback?.invoke()
  }

  /**
   * For example, two DimensionTrackFormat items and one AudioTrackFormat item give the video list
   * 2 rows, the audio list 1, and empty lists for subtitles and speed. Formats of none of the four
   * types are dropped. A section whose adapter is not a TrackAdapter is left unchanged.
   */
  private fun onTrackFormatsChanged(trackFormatList: List<TrackFormat>) {
    trackFormatList.run {
      trackFormatItemMapper?.invoke(this)?.let { items ->
        items.filter { it.second is TrackFormat.DimensionTrackFormat }.let {
          (videoTrackWrapper?.recyclerView?.adapter as? TrackAdapter<TrackFormat.DimensionTrackFormat>)?.setTracks(
            it
          )
        }
        items.filter { it.second is TrackFormat.AudioTrackFormat }.let {
          (audioTrackWrapper?.recyclerView?.adapter as? TrackAdapter<TrackFormat.AudioTrackFormat>)?.setTracks(
            it
          )
        }
        items.filter { it.second is TrackFormat.TextTrackFormat }.let {
          (subtitlesTrackWrapper?.recyclerView?.adapter as? TrackAdapter<TrackFormat.TextTrackFormat>)?.setTracks(
            it
          )
        }
        items.filter { it.second is TrackFormat.VideoSpeedTrackFormat }.let {
          (speedTrackWrapper?.recyclerView?.adapter as? TrackAdapter<TrackFormat.VideoSpeedTrackFormat>)?.setTracks(
            it
          )
        }
      }
    }
  }

  // Consumes every touch so it does not reach the views underneath.
  override fun onTouchEvent(event: MotionEvent): Boolean = true

  fun setHeadersColor(color: Int) {
    videoTrackWrapper?.setHeaderColor(color)
    audioTrackWrapper?.setHeaderColor(color)
    subtitlesTrackWrapper?.setHeaderColor(color)
    speedTrackWrapper?.setHeaderColor(color)
  }

  /**
   * Only lists whose adapter is a TrackSelectionAdapter receive the tint.
   */
  fun setSelectionIconColor(color: Int) {
    listOf(videoTrackWrapper, audioTrackWrapper, subtitlesTrackWrapper, speedTrackWrapper).forEach { headerWrapper ->
      (headerWrapper?.recyclerView?.adapter as? TrackSelectionAdapter)?.setIconTint(color)
    }
  }

  fun setCloseIconColor(color: Int) {
    closeButton?.setTintColor(color)
  }
}
