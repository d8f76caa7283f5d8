/*
 * Extension helpers that read detail-only values from any PlaybackItem. They yield 0 or false when
 * the item is not a DetailedPlaybackItem.
 */
package playback

val PlaybackItem.durationOrZero: Int
    get() = when (this) {
        is DetailedPlaybackItem -> duration
        else -> 0
    }

/**
 * Java sees this as durationOrZeroOf, which avoids a clash with the property getter's identical
 * JVM signature getDurationOrZero.
 */
@JvmName("durationOrZeroOf")
fun PlaybackItem.getDurationOrZero(): Int = durationOrZero

@Suppress("NOTHING_TO_INLINE")
inline fun DetailedPlaybackItem.fullPath(): String {
    // Channel "News" with segments ["a", "b"] gives "News/a". With no segments it gives "News".
    return channel.name + (pathSegments.firstOrNull()?.let { "/$it" } ?: "")
}

/**
 * After the smart cast, isPremium resolves to the member because members win over extensions, so
 * this does not recurse.
 */
val PlaybackItem.isPremium: Boolean
    get() = when (this) {
        is DetailedPlaybackItem -> isPremium
        else -> false
    }
