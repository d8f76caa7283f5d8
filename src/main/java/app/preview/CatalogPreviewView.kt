/*
 * Fills a catalog preview overlay from a CatalogItemUiModel. bindItem lets the superclass bind
 * first, then shows the age rating, builds an HTML metadata line and sets the channel title. The
 * binding is created in applyBannerGradient from the first child view, so that call must happen
 * before any binding or clearing touches it. EPG programmes, OTT live items and all other items
 * each get their own ordering of period, year, countries, duration, genre and episode entries,
 * with absent values dropped. OTT live and programme types also show a live time range when both
 * endpoints exist.
 */
package app.preview

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.catalog.CatalogItemType.OTT_LIVE
import app.catalog.CatalogItemType.OTT_PROGRAMME
import app.catalog.CatalogItemUiModel
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import pl.draribex.mobile.res.AppResources
import app.databinding.CatalogPreviewItemBinding
import app.epg3.EpgProgramItem
import app.res.LayoutIds
import androidx.core.text.HtmlCompat
import pl.draribex.mobile.tv.utils.MetadataFormatter
import pl.draribex.mobile.tv.utils.model.UiRawData
import pl.draribex.mobile.tv.utils.model.UiRawData.Countries
import pl.draribex.mobile.tv.utils.model.UiRawData.Duration
import pl.draribex.mobile.tv.utils.model.UiRawData.Genre
import pl.draribex.mobile.tv.utils.model.UiRawData.Period
import pl.draribex.mobile.tv.utils.model.UiRawData.SeasonAndEpisode
import pl.draribex.mobile.tv.utils.model.UiRawData.Year

class CatalogPreviewView(context: Context, attrs: AttributeSet? = null) :
    pl.galverex.androidtv.catalog.ui.preview.CatalogPreviewView(context, attrs) {

    /**
     * Set only in applyBannerGradient; because it is lateinit, reading it before that call throws.
     */
    lateinit var binding: CatalogPreviewItemBinding

    private fun setupChannelTitle(item: CatalogItemUiModel<*>) {
        // Only product tiles and OTT live items carry liveTitle, and the title is shown only when
        // it is non-blank. Every other item clears and hides the title, so a reused view keeps no
        // stale text.
        when (item) {
            is ProductTileUiModel<*> -> {
                binding.channelTitle.text = item.liveTitle
                binding.channelTitle.isVisible = item.liveTitle.isNullOrBlank().not()
            }
            is OttLiveUiModel<*> -> {
                binding.channelTitle.text = item.liveTitle
                binding.channelTitle.isVisible = item.liveTitle.isNullOrBlank().not()
            }
            else -> {
                binding.channelTitle.text = null
                binding.channelTitle.isVisible = false
            }
        }
    }

    /**
     * Treats primaryImage and secondaryImage as the start and end of a period. The range is shown
     * only when both are present and is hidden otherwise.
     */
    private fun setupLiveTime(item: CatalogItemUiModel<*>) {
        val start = item.primaryImage
        val end = item.secondaryImage

        if (start != null && end != null) {
            binding.liveTime.apply {
                isVisible = true
                setPeriod(start, end)
            }
        } else {
            binding.liveTime.isVisible = false
        }
    }

    private fun setupMetadata(item: CatalogItemUiModel<*>) {
        // Both branches set the same separator before buildMetadataText reads it below. Only OTT
        // live and programme types may show the live time.
        when (item.type) {
            OTT_LIVE,
            OTT_PROGRAMME -> {
                separator = MetadataFormatter.whiteColor
                setupLiveTime(item)
            }
            else -> {
                separator = MetadataFormatter.whiteColor
                binding.liveTime.isVisible = false
            }
        }
        // The built string is parsed as HTML before it is displayed.
        binding.catalogPreviewMetaData.text = HtmlCompat.fromHtml(buildMetadataText(item), 63)
    }

    /**
     * Always makes the rating view visible, and clearItem hides it again. A missing rating is
     * passed as -1, and no advisors are listed.
     */
    private fun setupRating(item: CatalogItemUiModel<*>) {
        binding.ratingAndAdvisorListView.apply {
            isVisible = true
            setRatings(
                ageLimit = item.rating ?: -1,
                advisorList = listOf()
            )
        }
    }

    /**
     * Superclass binding runs first, then the rating, metadata and channel title are applied over
     * it.
     */
    override fun bindItem(item: CatalogItemUiModel<*>, isSelected: Boolean) {
        super.bindItem(item, isSelected)

        setupRating(item)
        setupMetadata(item)
        setupChannelTitle(item)
    }

    /**
     * Hides only the rating view; the other fields are overwritten by the next bindItem.
     */
    override fun clearItem() {
        super.clearItem()

        binding.ratingAndAdvisorListView.isVisible = false
    }

    override val layoutId get() =
        LayoutIds.tvp_widget_catalog_preview_view

    /**
     * Creates the binding from child 0, sets the separator and places two guidelines at the fixed
     * fractions 0.01 and 0.11.
     */
    override fun applyBannerGradient() {
        binding = CatalogPreviewItemBinding.bind(getChildAt(0))

        separator = MetadataFormatter.whiteColor
        binding.channelImagePreviewHorizontalGuideline.setGuidelinePercent(0.01f)
        binding.catalogPreviewHorizontalGuideline.setGuidelinePercent(0.11f)
    }

    /**
     * Lets pickImageUri choose between the item's image URI and its 16:9 cover. Nothing happens if
     * videoPreviewView is null.
     */
    override fun setPreviewImage(item: CatalogItemUiModel<*>) {
        videoPreviewView?.setImage(pickImageUri(item.iImageUiModel.itemImageUri, item.iImageUiModel.imageCover16x9), false)
    }

    /**
     * Chooses a branch by runtime type, testing EpgProgramItem before OttLiveUiModel.
     * listOfNotNull drops absent year, duration or season entries before formatting.
     */
    fun buildMetadataText(item: CatalogItemUiModel<*>): String {
        val resources = AppResources.resources

        return if (item is EpgProgramItem) {
            MetadataFormatter.formatRawData(
                res = resources,
                rawData = *listOfNotNull(
                    Period(
                        start = item.dateFrom,
                        till = item.dateTo
                    ),
                    Genre(
                        genres = item.metaData.genres,
                        useSingleGenre = false
                    ),
                    Countries(
                        countries = item.metaData.countries,
                        useSingleCountry = true
                    ),
                    item.metaData.duration?.let { Duration(duration = it.toInt()) },
                    item.metaData.year?.let { Year(it.toInt()) }
                ).toTypedArray(),
                separator = separator
            ).toString()
        } else if (item is OttLiveUiModel<*>) {
            // OTT live order is countries, year, computed duration, then genres, with no period
            // entry.
            MetadataFormatter.formatRawData(
                res = resources,
                rawData = *listOfNotNull(
                    Countries(
                        countries = item.metaData.countries,
                        useSingleCountry = true
                    ),
                    item.metaData.year?.let { Year(it.toInt()) },
                    item.secondaryImage?.takeIf { item.primaryImage != null }?.let {
                        // Duration is end minus start in epoch seconds. For example, a start of
                        // 1,000 and an end of 4,600 give 3,600. It is built only when both times
                        // exist.
                        Duration(
                            duration = it.toEpochSecond().minus(
                                item.primaryImage?.toEpochSecond() ?: 0L
                            ).toInt()
                        )
                    },
                    Genre(
                        genres = item.metaData.genres,
                        useSingleGenre = false
                    )
                ).toTypedArray(),
                separator = separator
            ).toString()
        } else {
            // All remaining items list year first, use a single genre and end with season and
            // episode. Genres are bold only when hasRating holds.
            MetadataFormatter.formatRawData(
                res = resources,
                rawData = *listOfNotNull(
                    item.metaData.year?.let { Year(it.toInt()) },
                    Countries(
                        countries = item.metaData.countries,
                        useSingleCountry = true
                    ),
                    item.metaData.duration?.let { Duration(duration = it.toInt()) },
                    Genre(
                        genres = item.metaData.genres,
                        useSingleGenre = true
                    ),
                    buildSeasonEpisodeData(item)
                ).toTypedArray(),
                separator = separator,
                forceBoldGenres = item.hasRating()
            ).toString()
        }
    }

    /**
     * Returns an entry only when the season number, the episode number and a String customData
     * title all exist. Otherwise it returns null, which buildMetadataText filters out.
     */
    fun buildSeasonEpisodeData(item: CatalogItemUiModel<*>): UiRawData? {
        val seasonNo = item.metaData.seasonAndEpisode?.seasonNo
        val episodeNo = item.metaData.seasonAndEpisode?.episodeNo
        val title = item.customData

        return if (seasonNo != null && episodeNo != null && title is String) {
            SeasonAndEpisode(
                seasonNo = seasonNo,
                episodeNo = episodeNo,
                title = title
            )
        } else {
            null
        }
    }

    /**
     * False for OTT programme and live types and for a missing rating. Otherwise true when rating
     * exceeds -1, so 0 counts as rated and -1 does not.
     */
    fun CatalogItemUiModel<*>.hasRating() =
        type != OTT_PROGRAMME && type != OTT_LIVE &&
            rating?.run { this > -1 } ?: false
}
