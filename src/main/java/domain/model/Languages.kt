/*
 * Holds two string lists, one for subtitles and one for soundtracks.
 */
package domain.model

data class Languages(
    val subtitles: List<String>,
    val soundtrack: List<String>
)
