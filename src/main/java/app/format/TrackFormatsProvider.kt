/*
 * Turns the track selector's mapped tracks into a flat list of TrackFormat entries and passes it
 * to onTrackFormatsChanged on every track change. onTracksChanged first builds per-type entries
 * through groupTracksByType, getFormatsFromGroups and buildTrackList, then reads the currently
 * selected formats through toTrackItems. When the list is non-empty it appends an auto entry,
 * eight speed entries and an empty text entry, then sets the isSelected flags by key. The
 * hasMultipleAudio field is reset for each event, set while selected formats are read, and read by
 * later steps, so the call order matters.
 */
package app.format

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import logging.Logger
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.MimeTypes

class TrackFormatsProvider(
    private val player: ExoPlayer,
    private val trackSelector: DefaultTrackSelector,
    private val onTrackFormatsChanged: (List<TrackFormat>) -> Unit
) : Player.Listener {
    /**
     * Set to true by getSelectedFormats when more than one selected format has an audio sample
     * MIME type; otherwise it stays false for the rest of the event.
     */
    private var hasMultipleAudio = false

    override fun onTracksChanged(tracks: Tracks) {
        Logger.log("TrackFormatsProvider", "onTracksChanged")
        // Reset before toTrackItems runs, because getSelectedFormats only ever sets the flag to
        // true, so a previous event's value would otherwise carry over.
        hasMultipleAudio = false

        val formats = buildTrackList().toMutableList()

        // On an empty list the callback still fires, but no auto, speed or empty text entries are
        // added.
        if (formats.isNotEmpty()) {
            // Must run before addAutoTrack, since reading the selected formats is what sets
            // hasMultipleAudio.
            val selectedItems = toTrackItems(tracks)
            
            addAutoTrack(formats)
            addSpeedTracks(formats)
            addAudioOffTrack(formats, selectedItems)
            updateSelections(formats, selectedItems)
        }

        onTrackFormatsChanged.invoke(formats)
    }

    // Orders by height, tallest first
    private class TrackComparator : Comparator<TrackFormat.DimensionTrackFormat> {
        /**
         * With the arguments swapped the order is descending, and because compareValues ranks null
         * lowest, a null height sorts last. Example: heights 480, 1080 and 720 sort to 1080, 720,
         * 480.
         */
        override fun compare(o1: TrackFormat.DimensionTrackFormat?, o2: TrackFormat.DimensionTrackFormat?) = 
            compareValues(o2?.height, o1?.height)
    }

    private fun addAutoTrack(formats: MutableList<TrackFormat>) {
        val dimensionFormats = formats.filterIsInstance<TrackFormat.DimensionTrackFormat>()
        
        // With only one size there is nothing to choose between, so no auto entry is added.
        if (dimensionFormats.size > 1) {
            val topDimension = dimensionFormats.sortedWith(TrackComparator())[0]
            // The auto entry copies the tallest format's size, for example 1920x1080 when that is
            // the largest listed.
            val autoTrack = TrackFormat.DimensionTrackFormat.AutoDimensionFormat(topDimension.width, topDimension.height)

            // This is only true when getSelectedFormats found more than one format passing
            // MimeTypes.isAudio. Otherwise updateSelections at 82 overwrites it by key.
            autoTrack.isSelected = hasMultipleAudio
            formats.add(autoTrack)
        }
    }

    private fun addSpeedTracks(formats: MutableList<TrackFormat>) {
        // Yields 0.25, 0.5 and so on up to 2.0, eight speeds in all. Quarter steps add exactly in
        // floating point, so the equality test with 1.0f matches only the 1x entry.
        val speedTracks = generateSequence(0.25f) { it + 0.25f }
            .takeWhile { it <= 2.0f }
            .map { speed -> 
                TrackFormat.VideoSpeedTrackFormat(speed).apply {
                    isSelected = (speed == 1.0f)
                }
            }
        
        formats.addAll(speedTracks)
    }

    private fun addAudioOffTrack(
        formats: MutableList<TrackFormat>,
        selectedItems: List<TrackFormat>
    ) {
        // Selected only when none of the selected items is a text format, as hasAudioItems checks.
        val audioOffTrack = TrackFormat.TextTrackFormat.EmptyTextFormat().apply {
            isSelected = !hasAudioItems(selectedItems)
        }
        
        formats.add(audioOffTrack)
    }

    private fun updateSelections(formats: List<TrackFormat>, selectedItems: List<TrackFormat>) {
        val selectedKeys = selectedItems.map { it.key }

        // When several audio formats are selected, dimension flags keep the values from
        // buildTrackList and addAutoTrack, including the auto entry's true.
        if (hasMultipleAudio.not()) {
            formats.filterIsInstance<TrackFormat.DimensionTrackFormat>().forEach { format ->
                format.isSelected = (format.key in selectedKeys)
            }
        }

        formats.filterIsInstance<TrackFormat.AudioTrackFormat>().forEach { format ->
            format.isSelected = (format.key in selectedKeys)
        }

        // Text flags are recomputed only when a text item is selected; otherwise the empty entry
        // keeps the flag set in addAudioOffTrack. That entry is also a TextTrackFormat, so here it
        // is matched by key as well.
        if (hasAudioItems(selectedItems)) {
            formats.filterIsInstance<TrackFormat.TextTrackFormat>().forEach { format ->
                format.isSelected = (format.key in selectedKeys)
            }
        }
    }

    /**
     * Flattens the map in insertion order, so video entries come first, then audio, then text.
     * Type 1 becomes an audio entry, 2 a fixed dimension entry and 3 a labeled text entry; every
     * other type, including the seeded 10001 list, yields nothing.
     */
    private fun buildTrackList(): List<TrackFormat> =
        groupTracksByType().flatMap { (type, formats) -> 
            when (type) {
                1 -> formats.map { (format, selected, index) -> 
                    TrackFormat.AudioTrackFormat(
                        key = format.id,
                        language = format.language.orEmpty(),
                        label = format.label.orEmpty(),
                        bitrate = format.bitrate,
                        isSelected = selected,
                        index = index
                    )
                }
                2 -> formats.map { (format, selected, index) -> 
                    TrackFormat.DimensionTrackFormat.FixedDimensionFormat(
                        key = format.id,
                        width = format.width,
                        height = format.height,
                        bitrate = format.bitrate,
                        isSelected = selected,
                        index = index
                    )
                }
                3 -> formats.map { (format, selected, index) -> 
                    TrackFormat.TextTrackFormat.LabeledTextFormat(
                        key = format.id,
                        language = format.language.orEmpty(),
                        label = format.label.orEmpty(),
                        isSelected = selected,
                        index = index
                    )
                }
                else -> emptyList()
            }
        }

    /**
     * Collects the formats of selected tracks inside selected groups, then counts audio MIME types
     * among them. For example, two selected audio tracks set hasMultipleAudio.
     */
    private fun getSelectedFormats(tracks: Tracks): List<Format> =
        tracks.groups.filter { it.isSelected }.flatMap { group ->
            (0..<group.length).filter { group.isTrackSelected(it) }.map { group.getTrackFormat(it) }
        }.also { formats ->
            val audioFormats = formats.filter { MimeTypes.isAudio(it.sampleMimeType) }
            if (audioFormats.size > 1) {
                hasMultipleAudio = true
            }
        }.onEach { format ->
            Logger.log("TrackFormatsProvider", "onTracksChanged selected format: $format")
        }

    /**
     * Formats whose MIME type maps to a type other than 1, 2 or 3 are dropped. The resulting items
     * are read only for their keys in updateSelections and their types in hasAudioItems.
     */
    private fun toTrackItems(tracks: Tracks): List<TrackFormat> =
        getSelectedFormats(tracks).mapNotNull { format ->
            when (MimeTypes.getTrackType(format.sampleMimeType)) {
                1 -> TrackFormat.AudioTrackFormat(
                    key = format.id,
                    language = format.language.orEmpty(),
                    label = format.label.orEmpty(),
                    bitrate = format.bitrate
                )

                2 -> TrackFormat.DimensionTrackFormat.FixedDimensionFormat(
                    key = format.id,
                    width = format.width,
                    height = format.height,
                    bitrate = format.bitrate
                )

                3 -> TrackFormat.TextTrackFormat.LabeledTextFormat(
                    key = format.id,
                    language = format.language.orEmpty(),
                    label = format.label.orEmpty()
                )

                else -> null
            }
        }

    private fun groupTracksByType(): Map<Int, MutableList<Triple<Format, Boolean, Pair<Int, Int>>>> {
        // mutableMapOf keeps insertion order, which fixes the order in which buildTrackList emits
        // types. The seeded empty lists make each type present even when there are no renderers.
        val tracks = mutableMapOf<Int, MutableList<Triple<Format, Boolean, Pair<Int, Int>>>>(
            2 to mutableListOf(),
            1 to mutableListOf(),
            3 to mutableListOf(),
            10001 to mutableListOf()
        )
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo

        val trackParameters = trackSelector.parameters
        Logger.log("TrackFormatsProvider", "getTracks() parameters: max: ${trackParameters.maxVideoWidth}x${trackParameters.maxVideoHeight}:${trackParameters.maxVideoBitrate}")

        // Without mapped track info the count falls back to 0, and the seeded empty map is
        // returned.
        repeat(mappedTrackInfo?.rendererCount ?: 0) { rendererIndex ->
            val groups = mappedTrackInfo?.getTrackGroups(rendererIndex)
            val trackType = player.getRendererType(rendererIndex)
            val formats = getFormatsFromGroups(rendererIndex, groups)

            // Renderers of the same type append to one list, while a type not seeded gets a new
            // list at the end of the map.
            tracks.getOrPut(trackType) { mutableListOf() }.addAll(formats)
        }

        return tracks
    }

    private fun getFormatsFromGroups(
        rendererIndex: Int,
        groups: TrackGroupArray?
    ): List<Triple<Format, Boolean, Pair<Int, Int>>> {
        val formats = mutableListOf<Triple<Format, Boolean, Pair<Int, Int>>>()
        repeat(groups?.length ?: 0) { groupIndex ->
            val trackGroup = groups?.get(groupIndex)
            repeat(trackGroup?.length ?: 0) { trackIndex ->
                val trackFormat = trackGroup?.getFormat(trackIndex)
                Logger.log("TrackFormatsProvider", "getFormatsFromTrackGroups groupIndex=$groupIndex, trackIndex=$trackIndex $trackFormat")
                val formatSupport = trackSelector.currentMappedTrackInfo?.getTrackSupport(rendererIndex, groupIndex, trackIndex)
                // 4 is C.FORMAT_HANDLED
                val isSelected = formatSupport == 4
                // Records the position within this renderer's groups, for example (1, 0) for the
                // first track of the second group.
                val index = Pair(groupIndex, trackIndex)
                // Null formats are skipped rather than added.
                trackFormat?.let { formats.add(Triple(it, isSelected, index)) }
            }
        }
        return formats
    }

    /**
     * True when any selected item is a text format; addAudioOffTrack and updateSelections both
     * depend on this result.
     */
    private fun hasAudioItems(selectedItems: List<TrackFormat>) = selectedItems.filterIsInstance<TrackFormat.TextTrackFormat>().isNotEmpty()

    companion object
}
