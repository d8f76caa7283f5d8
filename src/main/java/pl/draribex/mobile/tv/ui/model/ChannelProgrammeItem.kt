/*
 * Turns one channel and its programme list into the display values of a channel row, based on the
 * programme airing at the given time. Every field is computed once at construction: property
 * initializers run top to bottom, then the init block fills the time-dependent fields from either
 * the programme or placeholders. The companion's diff callback lets a leanback list tell whether a
 * rebuilt item is the same channel and whether its visible content changed.
 */
package pl.draribex.mobile.tv.ui.model

import android.content.res.Resources
import android.net.Uri
import androidx.leanback.widget.DiffCallback
import playback.Content2.ContentType
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.ProgressCalculator
import pl.draribex.mobile.tv.utils.model.UiRawData
import pl.galverex.android.i18n.TranslationManager
import app.res.StringIds
import org.threeten.bp.ZonedDateTime
import unnamed.isInRange

class ChannelProgrammeItem(
    private val resources: Resources,
    val channel: ProgrammeBase,
    private val programmeList: List<Programme>,
    now: ZonedDateTime,
    private val hasCatchUp: Boolean,
    private val locked: Boolean,
    private val highlighted: Boolean,
    private val selected: Boolean
) {

    val channelId: Int = channel.id
    val channelType: ContentType = channel.type
    /**
     * Parsed again on each read; the getter only runs after construction, so reading logoUrl,
     * which is declared below, is fine.
     */
    val logoUri: Uri get() = Uri.parse(logoUrl)
    private val logoUrl: String = channel.thumbnail
    // The programme airing at the given time, if any
    private val currentProgramme = programmeList.firstOrNull { now.isInRange(it.sinceTime, it.tillTime) }
    /**
     * Must stay below currentProgramme because initializers run in order and resolveTitle reads
     * it; headline below in turn reads title.
     */
    val title: String = resolveTitle()
    val genreText: String = currentProgramme?.genres?.firstOrNull() ?: ""
    /**
     * Catch-up is offered only when the channel has it and is not locked.
     */
    val catchUpAvailable = hasCatchUp && !locked
    private val hasProgramme: Boolean = currentProgramme != null
    /**
     * Combines the resolved title with the channel number into one line.
     */
    val headline: CharSequence = MetadataFormatter.formatRawData(
        resources,
        UiRawData.Text(title),
        UiRawData.Rating(channel.channelNumber)
    )
    val maxProgress: Int get() = 100
    val periodText: String
    private val startTimeText: String
    val progress: Int
    val detailLine: CharSequence
    private val coverImage: Uri

    /**
     * Each val without an initializer is assigned once in each branch, as Kotlin requires.
     */
    init {
        if (currentProgramme != null) {
            periodText = MetadataFormatter.formatRawData(
                resources,
                UiRawData.Period(currentProgramme.sinceTime, currentProgramme.tillTime)
            ).toString()
            startTimeText = MetadataFormatter.formatRawData(
                resources, UiRawData.Time(currentProgramme.sinceTime)
            ).toString()
            progress = computeProgress(currentProgramme, now)
            detailLine = buildDetailLine(currentProgramme)
            coverImage = getCoverImage(currentProgramme)
        } else {
            periodText = ""
            progress = 0
            startTimeText = ""
            detailLine = TranslationManager.getStringById(StringIds.i18n_no_data_message)
            coverImage = Uri.EMPTY
        }
    }

    private fun resolveTitle(): String =
        when {
            // A non-empty programme title wins, even one of spaces only; otherwise the channel
            // title is used, unless it is blank. For example, programme title "" and channel title
            // " " give the no-data title.
            currentProgramme?.title.isNullOrEmpty().not() -> currentProgramme!!.title
            channel.title.isBlank() -> TranslationManager.getStringById(StringIds.i18n_no_data_title)
            else -> channel.title
        }

    private fun getCoverImage(programme: Programme): Uri {
        val url = programme.imageCover16x9Uri
        return when {
            // A blank URL gives Uri.EMPTY instead of a parsed empty URI.
            url.isNotBlank() -> Uri.parse(url)
            else -> Uri.EMPTY
        }
    }

    private fun computeProgress(programme: Programme, now: ZonedDateTime): Int =
        ProgressCalculator.calculateProgressPercent(programme.sinceTime, programme.tillTime, now)

    /**
     * Period and genres are joined by "  |  ".
     */
    private fun buildDetailLine(programme: Programme): CharSequence =
        MetadataFormatter.formatRawData(
            resources, UiRawData.Period(programme.sinceTime, programme.tillTime),
            UiRawData.Genre(programme.genres), separator = "  |  "
        )

    companion object {
        val diffCallback = object : DiffCallback<ChannelProgrammeItem>() {
            // Contents match only when identity, logo, period, title, genre and progress all
            // match; headline, detailLine, cover and catchUpAvailable are not compared.
            override fun areContentsTheSame(oldItem: ChannelProgrammeItem, newItem: ChannelProgrammeItem): Boolean =
                oldItem.channelId == newItem.channelId &&
                oldItem.channelType == newItem.channelType &&
                oldItem.logoUrl == newItem.logoUrl &&
                oldItem.periodText == newItem.periodText &&
                oldItem.title == newItem.title &&
                oldItem.genreText == newItem.genreText &&
                oldItem.progress == newItem.progress

            // Identity is the channel id and type together, so equal ids with different types
            // count as different items.
            override fun areItemsTheSame(oldItem: ChannelProgrammeItem, newItem: ChannelProgrammeItem): Boolean =
                oldItem.channelId == newItem.channelId && oldItem.channelType == newItem.channelType
        }
    }
}
