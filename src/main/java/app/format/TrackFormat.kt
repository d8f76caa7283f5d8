/*
 * Models selectable playback tracks as a sealed hierarchy of speed, video dimension, audio and
 * text formats. When no key is passed, each variant builds one from its own fields, so formats can
 * be told apart by key. Fixed, audio and labeled variants copy their isSelected argument into the
 * inherited mutable flag after the base constructor runs.
 */
package app.format

/**
 * Key identifies a format; isSelected is mutable, and the concrete formats may set it at construction.
 */
sealed class TrackFormat(val key: String, val enabled: Boolean, val resolution: Pair<Int, Int>?, val index: Pair<Int, Int>? = null) {
	var isSelected = false
	
	/**
	 * The key uses the Float's text form, so 1.5f gives "vs-1.5".
	 */
	data class VideoSpeedTrackFormat(val multiplier: Float) : TrackFormat("vs-$multiplier", true, null)
	
	/**
	 * The default key joins width, height and bitrate, so 1280, 720 and 2000000 give
	 * "v-1280-720-2000000".
	 */
	sealed class DimensionTrackFormat(
		key: String?,
		open val width: Int,
		open val height: Int,
		open val bitrate: Int,
		enabled: Boolean,
		resolution: Pair<Int, Int>?,
		index: Pair<Int, Int>? = null
	) : TrackFormat(key ?: "v-$width-$height-$bitrate", enabled, resolution, index) {
		/**
		 * Uses -1 for width and height under the fixed key "auto", and keeps the bounds in
		 * maxWidth and maxHeight.
		 */
		class AutoDimensionFormat(val maxWidth: Int, val maxHeight: Int) :
			DimensionTrackFormat("auto", -1, -1, 0, true, null)
		
		class FixedDimensionFormat(
			key: String?,
			override val width: Int,
			override val height: Int,
			override val bitrate: Int,
			enabled: Boolean = true,
			resolution: Pair<Int, Int>? = null,
			index: Pair<Int, Int>? = null,
			isSelected: Boolean = false
		) : DimensionTrackFormat(key, width, height, bitrate, enabled, resolution, index) {
			init { this.isSelected = isSelected }
		}
	}
	
	/**
	 * The default key embeds the index pair's text, so "en" with index (0, 2) gives "a-en-(0, 2)",
	 * and a null index gives "a-en-null".
	 */
	class AudioTrackFormat(
		key: String?,
		val language: String,
		val label: String = "",
		index: Pair<Int, Int>? = null,
		enabled: Boolean = true,
		resolution: Pair<Int, Int>? = null,
		val bitrate: Int = 0,
		isSelected: Boolean = false
	) : TrackFormat(key ?: "a-$language-$index", enabled, resolution, index) {
		init { this.isSelected = isSelected }
	}
	
	sealed class TextTrackFormat(
		key: String?,
		open val language: String,
		open val label: String,
		enabled: Boolean,
		resolution: Pair<Int, Int>?,
		index: Pair<Int, Int>? = null
	) : TrackFormat(key ?: "t-$language", enabled, resolution, index) {
		/**
		 * Key, language and label are all empty strings.
		 */
		class EmptyTextFormat : TextTrackFormat("", "", "", true, null)
		
		class LabeledTextFormat(
			key: String?,
			override val language: String,
			override val label: String = "",
			enabled: Boolean = true,
			resolution: Pair<Int, Int>? = null,
			index: Pair<Int, Int>? = null,
			isSelected: Boolean = false
		) : TextTrackFormat(key, language, label, enabled, resolution, index) {
			init { this.isSelected = isSelected }
		}
	}
}
