/*
 * Describes a next episode by id, numbering, length, titles and serial.
 */
package playback

data class NextEpisode(
    val id: Int,
    val episode: Int,
    val duration: Int,
    val title: String,
    val lead: String,
    val seasonNumber: Int,
    val seasonTitle: String,
    val serialId: Int
)
