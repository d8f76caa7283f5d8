/*
 * Core contract for an item the player handles, built on ProgrammeInfo. Most members are abstract.
 * pathSegments, rating, credits and artwork16x9 default to empty or null.
 */
package playback

import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.model.programme.ProgrammeInfo

interface PlaybackItem : ProgrammeInfo {

    val name: String

    val code: String

    val chapters: List<DisplaySchedule>

    val pathSegments: List<String>
        get() = emptyList()

    val streamUrl: String

    val provider: Destination

    val channel: Category

    val thumbnail: String

    val description: String

    val genres: List<String>

    val position: Int

    val rating: String?
        get() = null

    val tags: List<String>

    val credits: List<String>
        get() = emptyList()

    val subtitle: String

    val category: String

    val extra: String

    val artwork16x9: String?
        get() = null

    // The age rating and images under the names the ui models call them by.
    fun rating(): Int = channelNumber

    /**
     * Both image functions return name as it stands.
     */
    fun imageUrl(): String = name

    fun episodeImageUrl(): String = name

    /**
     * Returns the rating property, or an empty string when it is null.
     */
    fun backdropUrl(): String = rating.orEmpty()

}
