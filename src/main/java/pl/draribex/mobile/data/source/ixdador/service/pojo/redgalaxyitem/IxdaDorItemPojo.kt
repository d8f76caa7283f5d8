/*
 * Holds one catalogue item parsed from JSON through Moshi's @Json key mappings, with the fields of
 * several product kinds and of section-like entries (layout, tiles, elements) gathered in a single
 * class. A field absent from the payload keeps its initializer, so nullable fields stay null and
 * the enum, boolean, list and string fields keep their defaults. The item can nest: episode,
 * relatedVod and bundles hold further instances of this class, so one payload can carry a tree of
 * items. Live programme details sit in the nested ProgrammeLivePojo.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

import java.util.ArrayList

import pl.draribex.mobile.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.PlatformPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.dictionary.DictionaryPersonPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.ElementPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionTilesLayoutPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionTitleDecorationPojo

import playback.BroadcastType

import org.threeten.bp.ZonedDateTime

/**
 * Flatten all relevant properties from all product types (VOD/Series/SeasonEpisode/Programme).
 */
class IxdaDorItemPojo {

    /**
     * Nullable, so a payload without "id" leaves it null rather than zero; callers must check it
     * before use.
     */
    @Json(name = "id")
    internal var id: Int? = null

    /**
     * The private setter lets only code inside this class assign it after parsing; the same holds
     * for szarpId, isEvent, advisors, isAutoplay and provider.
     */
    @Json(name = "websiteId")
    internal var websiteId: String? = null
        private set

    @Json(name = "szarpId")
    internal var szarpId: String? = null
        private set

    /**
     * Stays NOT_DEFINED when the payload omits "type", so callers can branch on a non-null value.
     */
    @Json(name = "type")
    internal var type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED

    @Json(name = "layout")
    internal var layout: SectionLayoutPojo = SectionLayoutPojo.NOT_DEFINED

    @Json(name = "contentType")
    internal var contentType: SectionContentTypePojo = SectionContentTypePojo.NOT_DEFINED

    /**
     * Starts as an empty mutable list rather than null, so an item without "elements" can be
     * iterated with no null check.
     */
    @Json(name = "elements")
    internal var elements: MutableList<ElementPojo> = ArrayList()

    @Json(name = "title")
    internal var title: String? = null

    @Json(name = "originalTitle")
    internal var originalTitle: String? = null

    @Json(name = "description")
    internal var description: String? = null

    /**
     * The JSON key is "appUrl"; Moshi matches on the annotation, so renaming the property does not
     * change parsing but changing the annotation does.
     */
    @Json(name = "appUrl")
    internal var urlApp: String? = null

    /**
     * Filled from the "previewUrl" key, whatever the property name suggests.
     */
    @Json(name = "previewUrl")
    internal var stripesDescriptionUrl: String? = null

    @Json(name = "logos")
    internal var logos: ImageSetPojo? = null

    /**
     * One "number" key serves both meanings, so which one it holds depends on the kind of item
     * carrying it.
     */
    @Json(name = "number")
    internal var episodeOrSeasonNumber: Int? = null

    /**
     * Unlike the other fields it has no internal modifier, so it is visible outside this module.
     */
    @Json(name = "display")
    var seasonDisplayNumber: String? = null

    @Json(name = "showRecommendations")
    internal var showRecommendations: Boolean = false

    @Json(name = "loadRecommendations")
    internal var loadRecommendations: Boolean = false

    /**
     * Same type as the enclosing class, so an episode can itself carry nested episodes, related
     * items or bundles.
     */
    @Json(name = "episode")
    internal var episode: IxdaDorItemPojo? = null

    @Json(name = "showEpisodeNumber")
    internal var showEpisodeNumber: Boolean = false

    @Json(name = "showSeasonNumber")
    internal var showSeasonNumber: Boolean = false

    @Json(name = "relatedVod")
    internal var relatedVod: IxdaDorItemPojo? = null

    @Json(name = "season")
    internal var season: ProductSeasonPojo? = null

    @Json(name = "year")
    internal var year: Int? = null

    @Json(name = "rating")
    internal var rating: Int? = null

    @Json(name = "duration")
    internal var duration: Int? = null

    @Json(name = "dvb")
    internal var dvbGroupingName: String? = null

    /**
     * Each bundle is a full item of this class, parsed recursively with the same key rules.
     */
    @Json(name = "bundles")
    internal var bundles: List<IxdaDorItemPojo>? = null

    @Json(name = "event")
    internal var isEvent: Boolean? = null
        private set

    @Json(name = "genres")
    internal var genres: List<GenrePojo>? = null

    @Json(name = "platforms")
    internal var platforms: List<PlatformPojo>? = null

    @Json(name = "countries")
    internal var countries: List<CountryPojo>? = null

    @Json(name = "directors")
    internal var directors: List<ProductDirectorPojo>? = null

    @Json(name = "actors")
    internal var actors: List<ProductActorPojo>? = null

    @Json(name = "scriptwriters")
    internal var scriptwriters: List<ProductScriptWriterPojo>? = null

    @Json(name = "producers")
    internal var producers: List<DictionaryPersonPojo>? = null

    @Json(name = "composers")
    internal var composers: List<DictionaryPersonPojo>? = null

    @Json(name = "loginRequired")
    internal var loginRequired: Boolean? = null

    @Json(name = "images")
    internal var images: ImageSetPojo? = null

    @Json(name = "titleImages")
    internal var titleImages: ImageSetPojo? = null

    @Json(name = "artworks")
    internal var artworks: ImageSetPojo? = null

    @Json(name = "onlyOnTvPlayPremium")
    internal var onlyOnTvPlayPremium: Boolean? = null

    @Json(name = "visibleOnEpg")
    internal var visibleOnEpg: Boolean? = null

    /**
     * Reuses BroadcastType from the playback package instead of a pojo enum, so that type must
     * also be readable by the Moshi instance.
     */
    @Json(name = "liveType")
    internal var liveType: BroadcastType? = null

    @Json(name = "audioTracks")
    internal var audioLanguages: List<ProductLanguagePojo>? = null

    @Json(name = "subtitles")
    internal var subtitleLanguages: List<ProductLanguagePojo>? = null

    /**
     * Moshi has no built-in adapter for ZonedDateTime, so this and the payable, since and till
     * dates parse only if one is registered.
     */
    @Json(name = "catchupTill")
    internal var catchupTill: ZonedDateTime? = null

    @Json(name = "mainCategory")
    internal var mainCategory: MainCategoryPojo? = null

    @Json(name = "slug")
    internal var slug: String? = null

    /**
     * Filled from the "trailer" key, while showTrailer below comes from its own separate key.
     */
    @Json(name = "trailer")
    internal var hasTrailer: Boolean? = null

    @Json(name = "showTrailer")
    internal var showTrailer: Boolean? = null

    @Json(name = "showTitle")
    internal var showTitle: Boolean? = null

    @Json(name = "showTileTitle")
    internal var showTileTitle: Boolean? = null

    /**
     * Filled from "video"; hasAudio below comes from "audio".
     */
    @Json(name = "video")
    internal var hasVideo: Boolean? = null

    @Json(name = "audio")
    internal var hasAudio: Boolean? = null

    @Json(name = "lead")
    internal var lead: String? = null

    /**
     * Defaults to an empty list, so an absent "advisors" key yields no advisors rather than null.
     */
    @Json(name = "advisors")
    internal var advisors: List<AdvisorPojo> = listOf()
        private set

    @Json(name = "originals")
    internal var originals: Boolean? = null

    @Json(name = "tags")
    internal var tags: List<TagPojo>? = null

    @Json(name = "payableSince")
    internal var payableSince: ZonedDateTime? = null

    @Json(name = "payableTill")
    internal var payableTill: ZonedDateTime? = null

    @Json(name = "since")
    internal var since: ZonedDateTime? = null

    @Json(name = "till")
    internal var till: ZonedDateTime? = null

    @Json(name = "paymentSchedules")
    internal var paymentSchedules: List<PaymentSchedulesPojo>? = null

    @Json(name = "displaySchedules")
    internal var displaySchedules: List<DisplaySchedulePojo>? = null

    /**
     * Non-null, so it always holds a string even when the payload lacks "buttonLabel".
     */
    @Json(name = "buttonLabel")
    internal var buttonLabel: String = ""

    @Json(name = "color")
    internal var backgroundColor: String? = null

    @Json(name = "tilesAspect")
    internal var tilesAspect: String? = null

    /**
     * Its default is NOT_KNOWN, whereas the enums for type, layout and contentType above default
     * to NOT_DEFINED.
     */
    @Json(name = "tilesLayout")
    internal var tilesLayout: SectionTilesLayoutPojo = SectionTilesLayoutPojo.NOT_KNOWN

    @Json(name = "titleDecorationType")
    internal var titleDecorationType: SectionTitleDecorationPojo = SectionTitleDecorationPojo.NONE

    @Json(name = "bookmarkWatchedMinimumDuration")
    internal var bookmarkWatchedMinimumDuration: Int? = null

    @Json(name = "nextEpisode")
    internal var nextEpisode: NextEpisodePojo? = null

    /**
     * Non-null and false by default, so a missing "autoplay" key reads as autoplay off.
     */
    @Json(name = "autoplay")
    internal var isAutoplay: Boolean = false
        private set

    @Json(name = "hd")
    internal var isHd: Boolean? = null

    @Json(name = "uhd")
    internal var isUhd: Boolean? = null

    @Json(name = "statisticsParameters")
    internal var statisticsParameters: StatisticsParametersPojo? = null

    @Json(name = "provider")
    internal var provider: ProviderPojo? = null
        private set

    @Json(name = "dvbtId")
    internal var dvbtId: Int? = null

    @Json(name = "programRecordingId")
    internal var programRecordingId: Int? = null

    @Json(name = "live")
    internal var live: ProgrammeLivePojo? = null

    @Json(name = "specialOffer")
    internal var specialOffer: Boolean? = null

    class ProgrammeLivePojo {

        var id: Int? = null

        var title: String? = null
            private set

        var color: String? = null
            private set

        /**
         * Nullable but set to false, so it is null only when the payload sends an explicit null.
         */
        var active: Boolean? = false
    }
}
