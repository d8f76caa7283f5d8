package playback

import app.bundle.Actor
import app.model.Advisor
import app.model.AudioType
import app.model.Category
import app.model.DisplaySchedule

/**
 * Adds episode, availability and language data to PlaybackItem. The overridden members keep the
 * parent's types unchanged.
 */
interface DetailedPlaybackItem : PlaybackItem {

    val relatedItems: List<Advisor>

    val isAvailable2: Boolean

    val seasonNumber: Int

    val episodeNumber: Int

    val availability: Map<AudioType, List<String>>

    val cast: List<String>

    val isPremium: Boolean

    val isDownloadable: Boolean

    override val name: String

    override val code: String

    override val chapters: List<DisplaySchedule>

    override val pathSegments: List<String>

    override val streamUrl: String

    override val channel: Category

    override val thumbnail: String

    override val description: String

    override val genres: List<String>

    override val position: Int

    override val rating: String

    val subtitles: List<String>

    val url: String

    val audioLanguages: List<String>

    val subtitleLanguages: List<String>

    val markers: List<Actor>

    /**
     * Read by durationOrZero. A plain PlaybackItem yields zero instead.
     */
    val duration: Int
}
