package content

import app.model.Advisor
import app.model.DisplaySchedule
import org.threeten.bp.ZonedDateTime

/**
 * The details the player's description panel shows for an item: its images, texts, age rating
 * with advisors, and the schedules its availability badge is resolved from.
 */
interface ContentDetails {
    val id: Int
    val since: ZonedDateTime
    val thumbnailUrl: String?
    val posterUrl: String?
    val contentRating: Int
    val advisorList: List<Advisor>
    val titleImageUri: String?
    val genres: List<String>
    val description: String
    val displaySchedules: List<DisplaySchedule>
}
