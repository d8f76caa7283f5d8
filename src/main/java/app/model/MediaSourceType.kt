/*
 * Media source kinds, each carrying its URL parameter string.
 */
package app.model

@Suppress("EnumEntryName")
enum class MediaSourceType(val urlParam: String) {
    VIDEO("videos"),
    AUDIO("audios"),
    NOT_KNOWN ("not_known_media_source_type_Use_videos_or_audios"),
}
