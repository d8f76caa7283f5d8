/*
 * Turns a playback item into a display model for Leanback lists. The init block copies identity,
 * title, rating, type, provider, image Uris, episode numbers and duration from the item, then
 * builds the formatted metadata lines, some of them lazily. Lists diff these models by itemId and
 * treat a row as changed only when its title, image Uri or description differ.
 */
package pl.draribex.mobile.tv.ui.model

import android.net.Uri
import androidx.leanback.widget.DiffCallback
import java.util.Locale
import logging.Logger
import app.model.Destination
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.utils.AvailabilityResolver
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import playback.Content2
import playback.PlaybackItem
import playback.getDurationOrZero
import ui.preview.AvailabilityStatus
import app.model.programme.Episode

class SectionItemUiModel(
    val sectionItem: PlaybackItem,
    forContinueWatching: Boolean = false,
    private var selected: Boolean? = null,
    isEpisode: Boolean = false,
) : ProgramItem {
    val itemId: Int
    val titleText: String
    override val rating: Int
    private val ratingLabel: CharSequence
    private val type: Content2.ContentType
    val providerInfo: Destination?
    private val providerName: String
    private val imageUri: Uri?
    private val backdropUri: Uri?
    val year: Int
    private val seasonNumber: Int
    private val duration: Int
    val description: String
    /**
     * Set to UNKNOWN early in init and replaced by AvailabilityResolver's status as the last init
     * step.
     */
    var availability: AvailabilityStatus
    private val castNames: String
    var category: String

    private val genreLine: Lazy<CharSequence>
    /**
     * Formatted on first access and cached by Lazy, each reading castNames at that moment.
     */
    private val castAndDurationLine: Lazy<CharSequence>
    private val castAndYearLine: Lazy<CharSequence>
    /**
     * Taken in init from one of the two cast lines, so that lazy is evaluated at construction
     * while the other waits for its getter.
     */
    private val subtitle: CharSequence

    val id: Int
        get() {
            return itemId
        }

    override val title: String
        get() {
            return titleText
        }

    /**
     * Falls back to Uri.EMPTY when the image string failed to parse and saveToURL returned null.
     */
    override fun getImageUri(): Uri {
            return imageUri ?: Uri.EMPTY
        }

    override fun getType() = type

    override fun getDuration() = duration

    override fun getSubtitle() = subtitle.toString()

    override fun getAgeRating() = rating


    companion object {
        fun getDiffCallback(): DiffCallback<SectionItemUiModel> = DIFF_CALLBACK

        private val DIFF_CALLBACK: DiffCallback<SectionItemUiModel> = object : DiffCallback<SectionItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: SectionItemUiModel,
                newItem: SectionItemUiModel,
            ): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: SectionItemUiModel, newItem: SectionItemUiModel): Boolean {
                // Rating, availability, subtitle, category and the other fields are not compared,
                // so a change in them alone does not count as changed contents.
                return areItemsTheSame(oldItem, newItem) &&
                        oldItem.titleText == newItem.titleText &&
                        oldItem.imageUri == newItem.imageUri &&
                        oldItem.description == newItem.description
            }
        }
    }

    init {
        itemId = sectionItem.id
        titleText = sectionItem.title
        rating = sectionItem.rating()
        ratingLabel = MetadataFormatter.formatRawData(
            AppResources.resources,
            UiRawData.Text(titleText),
            UiRawData.Rating(rating)
        )
        type = sectionItem.type
        providerInfo = sectionItem.provider
        providerName = sectionItem.channel.name
        // Episodes use the episode image and other items the regular image, and a parse failure
        // leaves imageUri null.
        imageUri = (if (isEpisode) sectionItem.episodeImageUrl() else sectionItem.imageUrl()).saveToURL()
        backdropUri = sectionItem.backdropUrl().saveToURL()
        // -123 stands for an item that is not an episode
        year = (sectionItem as? Episode)?.serialId ?: -123
        seasonNumber = (sectionItem as? Episode)?.seasonId ?: -123
        duration = sectionItem.getDurationOrZero()
        description = sectionItem.code
        availability = AvailabilityStatus.UNKNOWN
        // Must be assigned before the subtitle step forces a cast line, because those lazies read
        // castNames when evaluated.
        castNames = getDescription(forContinueWatching)
        // A null selected counts as false here.
        category = PriceFormatter.formatProductPrice(sectionItem, selected ?: false)
        genreLine = lazy {
            // Each genre value is read as a region code and shown as its country name, lowercased
            // and then capitalized, so "PL" gives "Poland" under an English default locale.
            MetadataFormatter.formatRawData(AppResources.resources,
                    UiRawData.Genre(sectionItem.pathSegments, true),
                    UiRawData.Text(sectionItem.genres.joinToString { Locale("", it).displayCountry.lowercase(Locale.getDefault()).capitalize() }),
                    UiRawData.Year(sectionItem.position),
                    UiRawData.Duration(sectionItem.getDurationOrZero()))
        }

        castAndDurationLine = lazy {
            MetadataFormatter.formatRawData(AppResources.resources, UiRawData.Text(castNames), UiRawData.Duration(sectionItem.getDurationOrZero()))
        }

        castAndYearLine = lazy {
            MetadataFormatter.formatRawData(AppResources.resources, UiRawData.Text(castNames), UiRawData.Year(sectionItem.position))
        }

        // VOD items show cast and duration, and any other type shows cast and year.
        subtitle = if (sectionItem.type == Content2.ContentType.VOD) getCastAndDuration() else getCastAndYear()

        availability = AvailabilityResolver.resolveProductStatus(sectionItem)
    }

    // Only the first entry when forContinueWatching is set, otherwise all entries separated by ", "
    override fun getDescription(forContinueWatching: Boolean): String {
        val names = sectionItem.pathSegments
        return if (forContinueWatching) names.firstOrNull() ?: "" else names.joinToString(", ")
    }

    /**
     * Catches any Throwable from parsing, logs it and returns null, so a parse failure does not
     * abort construction.
     */
    private fun String.saveToURL(): Uri? {
        return try {
            Uri.parse(this)
        } catch (t: Throwable) {
            Logger.error(t)
            null
        }
    }

    fun getCastAndYear(): CharSequence {
        // The first call formats and caches the line, and later calls return the cached value.
        return this.castAndYearLine.value
    }

    fun getCastAndDuration(): CharSequence {
        return this.castAndDurationLine.value
    }

}
