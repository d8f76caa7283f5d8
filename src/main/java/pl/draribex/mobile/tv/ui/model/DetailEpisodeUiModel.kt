/*
 * Wraps an Episode for display in a Leanback episode list. The constructor copies fields from the
 * episode once and precomputes formatted labels through MetadataFormatter: title with rating,
 * title with duration, and season with episode. It also builds a price subtitle through
 * PriceFormatter. Getters return these cached values, except getDescription, which walks
 * pathSegments on each call. equals and hashCode cover the episode and the constructor flags, and
 * diffCallback uses them to tell content changes apart from different rows.
 */
package pl.draribex.mobile.tv.ui.model

import android.net.Uri
import androidx.leanback.widget.DiffCallback
import playback.Content2.ContentType
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import app.model.programme.Episode

class DetailEpisodeUiModel(private val episode: Episode,
                           private val playTime: Int = 0,
                           private val isPaidInitValue: Boolean? = null,
                           private val isLoggedIn: Boolean = false,
                           private val isFavourite: Boolean = false,
                           private val serialTitle: String = "") : ProgramItem
{
    private val id: Int
    private val type: ContentType
    override val title: String
    override val rating: Int
    private val titleWithRating: CharSequence
    private val imageUri: Uri
    private val duration: Int
    private val imageUrl: String
    private val episodeNumber: Int
    private val seasonNumber: Int
    private val durationLabel: CharSequence
    private val seasonEpisodeLabel: CharSequence
    // Written only by setSelected and left out of equals and hashCode, so selection never makes
    // two models unequal.
    private var isSelected: Boolean
    private val statusText: String
    private var paidStatus: Boolean?

    init {
        this.id = episode.id
        this.type = episode.type
        this.title = episode.title
        // rating is taken from the episode's channelNumber, and it is also the value getAgeRating
        // returns.
        this.rating = episode.channelNumber
        // The spread turns the array into the formatter's vararg parts, formatted in the order
        // given.
        this.titleWithRating = MetadataFormatter.formatRawData(AppResources.resources,
                *arrayOf(UiRawData.Text(title),
                UiRawData.Rating(rating))
        )
        this.imageUri = parseImageUri(episode)
        this.duration = episode.duration
        this.imageUrl = episode.code
        this.episodeNumber = episode.episodeNumber
        this.seasonNumber = episode.seasonNumber
        this.durationLabel = MetadataFormatter.formatRawData(AppResources.resources,
                *arrayOf(UiRawData.Text(title),
                UiRawData.Duration(duration)))
        // Season and episode parts are joined with ", ", and each part carries its own show flag
        // from the episode.
        this.seasonEpisodeLabel = MetadataFormatter.formatRawData(AppResources.resources,
                *arrayOf(UiRawData.Season(seasonNumber, episode.seasonTitle, episode.showSeasonNumber),
                        UiRawData.Episode(episodeNumber, episode.title, episode.showEpisodeNumber
                        )
                ),
                separator = ", "
        )
        this.isSelected=false
        // A null isPaidInitValue counts as false for the price text, while paidStatus keeps the
        // null.
        this.statusText = PriceFormatter.formatProductPrice(episode,isPaidInitValue?:false)
        this.paidStatus=isPaidInitValue
    }

    fun getEpisodeId()
            :Int {
        return id
    }

    fun getLength()
            :Int {
        return duration
    }

    fun getPlayTimeValue(): Int {
        return playTime
    }

    fun getSerialTitle(): String {
        return serialTitle
    }

    fun getSeasonEpisodeLabel()
            :CharSequence {
        return seasonEpisodeLabel
    }


    fun getDisplayTitle()
            :String {
        return title
    }

    override fun getSubtitle()
            : String {
        return statusText
    }

    override fun getType(): ContentType {
        return type
    }

    override fun getDuration():Int{
        return duration
    }

    override fun getImageUri()
            : Uri {
        return imageUri
    }

    // Joins the segments with ", "; when availableForPaidContent is set only the first one is returned
    override fun getDescription(availableForPaidContent: Boolean): String {
        // For segments [A, B, C] and false, the loop appends "A, " and "B, " and returns at the
        // last segment, giving "A, B, C". With true it returns "A" at once. One segment gives that
        // segment, and an empty list gives "".
        val iterator = episode.pathSegments.iterator()
        var s =""
        while (iterator.hasNext()) {
            val name = iterator.next()
            if (!iterator.hasNext() || availableForPaidContent) {
                return s + name
            }
            s += name + ", "
        }
        return s
    }

    override fun getAgeRating(): Int {
        return rating
    }

    fun getPlayTime(): Int {
        return playTime
    }


    fun getEpisode(): Episode {
        return episode
    }

    // Compares only the constructor arguments; the cached fields derive from them, and isSelected
    // is ignored.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DetailEpisodeUiModel) return false
        if (episode != o.episode) return false
        if (playTime != o.playTime) return false
        if (isPaidInitValue != o.isPaidInitValue) return false
        if (isLoggedIn != o.isLoggedIn) return false
        if (isFavourite != o.isFavourite) return false
        return if (serialTitle != o.serialTitle) false else true
    }

    override fun hashCode(): Int {
        // A 31-multiplier hash over the same six fields as equals, so equal models hash equally; a
        // null isPaidInitValue contributes 0.
        var result = episode.hashCode()
        result = 31 * result + playTime
        result = 31 * result + (isPaidInitValue?.hashCode() ?: 0)
        result = 31 * result + if (isLoggedIn) 1 else 0
        result = 31 * result + if (isFavourite) 1 else 0
        result = 31 * result + serialTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailEpisodeUiModel(episode=$episode, playTime=$playTime, isPaidInitValue=$isPaidInitValue, isLoggedIn=$isLoggedIn, isFavourite=$isFavourite, serialTitle=$serialTitle)"
    }

    private fun parseImageUri(episode:Episode): Uri {
        // Parsed once in init, and both getImageUri and getCoverUri return this same Uri.
        return Uri.parse(episode.imageCover16x9Uri)
    }

    fun getCoverUri(): Uri {
        return imageUri
    }

    fun getEpisodeNumber(): Int {
        return episodeNumber
    }

    fun getId(): Int {
        return id
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    companion object {
        /**
         * areItemsTheSame matches rows by episode id, while areContentsTheSame uses equals. So a
         * new play time or flag on the same episode counts as a content update, not a new row.
         */
        val diffCallback = object : DiffCallback<DetailEpisodeUiModel>() {
            override  fun areContentsTheSame(
                    oldItem: DetailEpisodeUiModel, newItem: DetailEpisodeUiModel): Boolean {
                return oldItem == newItem
            }

             override fun areItemsTheSame(
                    oldItem: DetailEpisodeUiModel, newItem: DetailEpisodeUiModel): Boolean {
                return oldItem.getEpisode().id == newItem.getEpisode().id
            }
        }
    }
}
