package app.format

import app.common.ValuePair

/**
 * Key identifies a format; selected is mutable and not passed through the constructor.
 */
sealed class TrackFormat(val key: String, val enabled: Boolean, val resolution: ValuePair<Int, Int>?) {
	var selected = false
	
	/**
	 * Key embeds the multiplier, e.g. 1.5f gives "vs-1.5".
	 */
	data class VideoSpeedTrackFormat(val multiplier: Float) : TrackFormat("vs-$multiplier", true, null)
	
	/**
	 * A null key becomes "v-width-height-bitrate", e.g. 1280, 720, 2000000 gives
	 * "v-1280-720-2000000".
	 */
	sealed class DimensionTrackFormat(
		key: String?,
		open val width: Int,
		open val height: Int,
		open val bitrate: Int,
		enabled: Boolean,
		resolution: ValuePair<Int, Int>?
	) : TrackFormat(key ?: "v-$width-$height-$bitrate", enabled, resolution) {
		/**
		 * Width and height are -1 here; the limits live in maxWidth and maxHeight.
		 */
		class AutoDimensionFormat(val maxWidth: Int, val maxHeight: Int) :
			DimensionTrackFormat("auto", -1, -1, 0, true, null)
		
		class FixedDimensionFormat(
			key: String?,
			override val width: Int,
			override val height: Int,
			override val bitrate: Int,
			enabled: Boolean = true,
			resolution: ValuePair<Int, Int>? = null
		) : DimensionTrackFormat(key, width, height, bitrate, enabled, resolution)
	}
	
	/**
	 * Index is part of the default key, so same-language tracks stay distinct.
	 */
	class AudioTrackFormat(
		key: String?,
		val language: String,
		val label: String = "",
		private val index: Int,
		enabled: Boolean = true,
		resolution: ValuePair<Int, Int>? = null
	) : TrackFormat(key ?: "a-$language-$index", enabled, resolution)
	
	/**
	 * The default key uses language only, so same-language tracks share it.
	 */
	sealed class TextTrackFormat(
		key: String?,
		open val language: String,
		open val label: String,
		enabled: Boolean,
		resolution: ValuePair<Int, Int>?
	) : TrackFormat(key ?: "t-$language", enabled, resolution) {
		class EmptyTextFormat : TextTrackFormat("", "", "", true, null)
		
		class LabeledTextFormat(
			key: String?,
			override val language: String,
			override val label: String = "",
			enabled: Boolean = true,
			resolution: ValuePair<Int, Int>? = null
		) : TextTrackFormat(key, language, label, enabled, resolution)
	}
}
