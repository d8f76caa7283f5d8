/*
 * Lists audio track kinds; parsing a null or unknown name gives UNKNOWN instead of throwing.
 */
package app.model

enum class AudioType {
    LECTOR,
    DUBBING,
    ORIGINAL,
    AUDIO_DESCRIPTION,
    UNKNOWN;

    companion object {
        fun findByName(name: String?) = values().find { it.name == name } ?: UNKNOWN
    }
}
