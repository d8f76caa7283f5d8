/*
 * Shows a panel of three track-category buttons (video, audio, subtitles) above one horizontal
 * list of the tracks for whichever button is selected. After setPlayer, the player's
 * QualityListener callback maps each batch of track formats to labels and splits them by format
 * type into three lists. Each list's setter redraws the list at once when its own button is the
 * selected one. Tapping a button swaps the list with a fade, while refreshes from new formats or
 * visibility changes swap it straight away. Tapping an item passes its format to a custom callback
 * or, by default, to the player's selectTrack.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott.settings

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trackformat.TrackFormatAdapter
import pl.draribex.mobile.tv.utils.formatAudioLanguage
import com.google.android.material.button.MaterialButton
import com.ixdador.player.lib.IxdaDorPlayer
import grid.decoration.GridSpacingDecoration
import app.player.listener.QualityListener
import logging.Logger
import pl.draribex.mobile.tv.utils.fadeIn
import pl.draribex.mobile.tv.utils.fadeOut
import pl.draribex.mobile.tv.utils.formatTrackLabel
import catalog.util.clearItemDecorations
import res.DimenIds
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceStyleable
import app.res.StringIds
import app.format.TrackFormat

class TvpPlayerSettingsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Duration passed to fadeOut and fadeIn when the list is swapped after a button tap.
         */
        private const val LAYOUT_DELAY_MS = 20L
        /**
         * Wait of 250 ms after the new list is submitted before fadeIn starts.
         */
        private const val SCROLL_DELAY_MS = 250L
    }

    /**
     * Inflated with this view as the parent during construction, so requireViewById in bindViews
     * finds the buttons and the list under it.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(LayoutIds.tvp_player_settings_view, this)

    /**
     * Kept so that setPlayer can detach the listener from the previous player before replacing it.
     */
    private var player: IxdaDorPlayer? = null
    /**
     * The button whose list is on screen. It stays null until the first selection, and
     * onTrackFormatsChanged uses that to pick the video list for the first batch of formats.
     */
    private var selectedButton: View? = null
    private lateinit var videoTrackButton: MaterialButton
    private lateinit var audioTrackButton: MaterialButton
    private lateinit var subtitlesButton: MaterialButton
    private lateinit var videoValueSettingsList: RecyclerView
    /**
     * One adapter serves all three categories; only its contents change when the selected button
     * changes.
     */
    private var adapter: TrackFormatAdapter? = null

    // Each setter refreshes the shown list when its button is the selected one
    private var videoTracks: List<TrackItem> = emptyList()
        set(value) {
            field = value
            selectIfMatchingButton(selectedButton, value, ResourceIds.video_track_button)
        }

    private var audioTracks: List<TrackItem> = emptyList()
        set(value) {
            field = value
            selectIfMatchingButton(selectedButton, value, ResourceIds.audio_track_button)
        }

    private var subtitleTracks: List<TrackItem> = emptyList()
        set(value) {
            field = value
            selectIfMatchingButton(selectedButton, value, ResourceIds.subtitles_button)
        }

    /**
     * Null means getTrackFormatItemMapper falls back to the built-in label formatting.
     */
    private var trackFormatItemMapper: ((List<TrackFormat>) -> List<Pair<String, TrackFormat>>)? =
        null

    private var onTrackItemClickCallback: ((TrackFormat) -> Unit)? = null

    /**
     * Re-applies the current selection so the list shows the matching tracks at once, with no
     * fade. If nothing was selected yet, this selects the video button.
     */
    fun setAudioButtonVisible(visible: Boolean) {
        audioTrackButton.isVisible = visible
        refreshSelection()
    }

    /**
     * Same re-selection as setAudioButtonVisible: the list updates at once, and the video button
     * is picked when nothing was selected.
     */
    fun setSubtitlesButtonVisible(visible: Boolean) {
        subtitlesButton.isVisible = visible
        refreshSelection()
    }

    fun setTrackFormatItemMapper(callback: ((List<TrackFormat>) -> List<Pair<String, TrackFormat>>)?) {
        trackFormatItemMapper = callback
    }

    fun setOnTrackItemClickCallback(callback: ((TrackFormat) -> Unit)?) {
        onTrackItemClickCallback = callback
    }

    /**
     * bindViews must run first because applyAttributes writes text to the lateinit buttons that
     * bindViews assigns.
     */
    init {
        bindViews()
        applyAttributes(attrs)
    }

    private fun bindViews() {
        videoValueSettingsList = ViewCompat.requireViewById(rootView, ResourceIds.video_settings_list2)
        setupList()
        videoTrackButton = ViewCompat.requireViewById(rootView, ResourceIds.video_track_button)
        audioTrackButton = ViewCompat.requireViewById(rootView, ResourceIds.audio_track_button)
        subtitlesButton = ViewCompat.requireViewById(rootView, ResourceIds.subtitles_button)
        // Taps pass withDelay = true and fade the list. Setter and refreshSelection calls use the
        // default false and swap the list immediately.
        videoTrackButton.setOnClickListener { selectTrackButton(it, videoTracks, withDelay = true) }
        audioTrackButton.setOnClickListener { selectTrackButton(it, audioTracks, withDelay = true) }
        subtitlesButton.setOnClickListener { selectTrackButton(it, subtitleTracks, withDelay = true) }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attributes, the buttons keep the text they have from the layout.
        attrs ?: return
        val typedArray = context
            .theme
            .obtainStyledAttributes(
                attrs,
                ResourceStyleable.SettingsView,
                0,
                0
            )

        // Each label falls back to its string resource when the attribute is absent from the XML.
        val videoPickerLabel = typedArray.getString(ResourceStyleable.SettingsView_videoPickerLabel)
            ?: context.getString(StringIds.settings_videoPickerLabel)
        val audioPickerLabel = typedArray.getString(ResourceStyleable.SettingsView_audioPickerLabel)
            ?: context.getString(StringIds.settings_audioPickerLabel)
        val textPickerLabel = typedArray.getString(ResourceStyleable.SettingsView_textPickerLabel)
            ?: context.getString(StringIds.settings_textPickerLabel)

        videoTrackButton.text = videoPickerLabel
        audioTrackButton.text = audioPickerLabel
        subtitlesButton.text = textPickerLabel

        // Released only after all three strings have been read.
        typedArray.recycle()
    }

    private fun createAdapter() {
        // The lambda looks up the callback on every click, so a callback or player set after
        // construction still takes effect.
        adapter = TrackFormatAdapter(clickListener = {
            (getOnTrackItemClickCallback())(it)
        })
    }

    private fun setupList() {
        createAdapter()
        configureRecyclerView()
    }

    private fun configureRecyclerView() {
        addGridSpacing()
        // Horizontal and not reversed, so the tracks of one category run in a single row.
        videoValueSettingsList.layoutManager = LinearLayoutManager(
            videoValueSettingsList.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        videoValueSettingsList.adapter = adapter
    }

    private fun addGridSpacing() {
        val gridSpacingItemDecoration =
            GridSpacingDecoration(DimenIds.grid_0, DimenIds.grid_0)
        videoValueSettingsList.clearItemDecorations()
        videoValueSettingsList.addItemDecoration(gridSpacingItemDecoration)
    }

    private fun selectTrackButton(
        view: View,
        tracks: List<TrackItem>,
        withDelay: Boolean = false
    ) {
        // Deselects the previous button so that only one of the three carries the selected state.
        selectedButton?.isSelected = false

        view.isSelected = true
        // Recorded so the track setters and refreshSelection know which category's list is on
        // screen.
        selectedButton = view
        showTracks(tracks, withDelay)
    }

    private fun updateAdapter(tracks: List<TrackItem>) {
        adapter?.submitList(tracks)
    }

    /**
     * Without a custom callback, the format goes to the current player's selectTrack. This does nothing
     * while no player is set.
     */
    fun getOnTrackItemClickCallback(): (TrackFormat) -> Unit {
        return onTrackItemClickCallback
            ?: ({ player?.selectTrack(it) })
    }

    /**
     * The second element of each pair decides the category in onTrackFormatsChanged, so a custom
     * mapper that changes or drops items changes what each list shows.
     */
    fun getTrackFormatItemMapper(): (List<TrackFormat>) -> List<Pair<String, TrackFormat>> {
        return trackFormatItemMapper
            ?: ({ trackFormats ->
                trackFormats.map {
                    // Audio tracks are labelled by language; every other format uses its track
                    // label.
                    when (it) {
                        is TrackFormat.AudioTrackFormat ->
                            formatAudioLanguage(
                                it,
                                context
                            ) to it

                        else ->
                            it.formatTrackLabel(
                                context
                            ) to it
                    }
                }
            })
    }

    private fun showTracks(
        tracks: List<TrackItem>,
        withDelay: Boolean
    ) {
        if (withDelay) {
            showTracksWithDelay(tracks)
        } else {
            updateAdapter(tracks)
        }
    }

    private fun showTracksWithDelay(
        tracks: List<TrackItem>
    ) {
        // The block passed to fadeOut swaps the list contents. postDelayed then waits
        // SCROLL_DELAY_MS before fadeIn runs on the list.
        videoValueSettingsList.fadeOut(
            LAYOUT_DELAY_MS
        ) {
            updateAdapter(tracks)
            videoValueSettingsList.postDelayed({
                videoValueSettingsList.fadeIn(
                    LAYOUT_DELAY_MS
                )
            }, SCROLL_DELAY_MS)
        }
    }

    private fun refreshSelection() {
        // The order settles which list is shown: subtitles first, then audio, and video whenever
        // neither of those is selected. That includes the first call, when no button has been
        // selected yet.
        when {
            subtitlesButton.isSelected -> selectTrackButton(
                subtitlesButton,
                subtitleTracks
            )

            audioTrackButton.isSelected -> selectTrackButton(
                audioTrackButton,
                audioTracks
            )

            else -> selectTrackButton(
                videoTrackButton,
                videoTracks
            )
        }
    }

    private fun selectIfMatchingButton(
        selectedButton: View?,
        tracks: List<TrackItem>,
        matchingButtonId: Int
    ) {
        // Nothing happens while no button is selected; onTrackFormatsChanged covers that case
        // after all three lists are assigned.
        selectedButton?.let {
            if (it.id == matchingButtonId) {
                selectTrackButton(it, tracks)
            }
        }
    }

    /**
     * Returning true keeps touches on the panel from reaching views behind it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consume all touch events
        return true
    }

    /**
     * May be called again with the same player or a different one.
     */
    fun setPlayer(player: IxdaDorPlayer) {
        val currentPlayer = this.player
        // The check is by reference. The old player gets removeEventListener with the same listener instance before
        // it is replaced.
        if (currentPlayer !== player) {
            currentPlayer?.removeEventListener(trackFormatChangedListener)
            this.player = player
        }
        // Runs on every call: the listener is removed and then set again on the current player,
        // including repeat calls with the same player.
        this.player!!.apply {
            removeEventListener(trackFormatChangedListener)
            setEventListener(trackFormatChangedListener)
        }
    }

    /**
     * Initialized after the init block, in declaration order. Only setPlayer and this callback use
     * it, and both run after construction.
     */
    private val trackFormatChangedListener = QualityListener {
        onTrackFormatsChanged(it)
    }

    private fun onTrackFormatsChanged(trackFormats: List<TrackFormat>) {
        Logger.d("trackFormatChangedListener")
        // Calls the mapper that is current at delivery time, so replacing the mapper affects the
        // next batch of formats.
        val mappedTracks = getTrackFormatItemMapper()(trackFormats)

        // Each assignment runs its setter, which redraws only when that category's button is
        // selected. Formats of none of the three types end up in no list.
        videoTracks = mappedTracks.filter {
            it.second is TrackFormat.DimensionTrackFormat
        }.map {
            TrackItem(it.first, it.second)
        }

        audioTracks = mappedTracks.filter {
            it.second is TrackFormat.AudioTrackFormat
        }.map {
            TrackItem(it.first, it.second)
        }

        subtitleTracks = mappedTracks.filter {
            it.second is TrackFormat.TextTrackFormat
        }.map {
            TrackItem(it.first, it.second)
        }

        // On the first batch no button is selected, so the setters above did nothing, and this
        // call selects the video list. Example: [1080p dimension, English audio, Polish text]
        // gives one item per list and shows the video row with one item.
        if (selectedButton == null) {
            refreshSelection()
        }
    }
}
