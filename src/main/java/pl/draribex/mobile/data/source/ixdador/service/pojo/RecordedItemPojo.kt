/*
 * Holds one recorded item parsed from JSON by Moshi. Each field is bound to its key through @Json,
 * so a Kotlin name can differ from its key, as with episode becoming episodeNumber. One flat shape
 * carries fields for several kinds of content at once. A key missing from the payload leaves its
 * field at the default, which is null for most fields and a fixed value for a few. Nothing here
 * checks or links the fields, so callers must test each nullable one themselves.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

import com.squareup.moshi.Json

import pl.draribex.mobile.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.AdvisorPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.CountryPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.DisplaySchedulePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.PaymentSchedulesPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.ProductActorPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.ProductDirectorPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.ProductScriptWriterPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.section.SectionLayoutPojo

import org.threeten.bp.ZonedDateTime

/**
 * Has only a no-argument constructor and mutable properties, so the parser builds an empty
 * instance and fills just the properties whose keys appear.
 */
class RecordedItemPojo {
    @Json(name = "artworks")
    internal var artworks: ImageSetPojo? = null

    @Json(name = "mainCategory")
    internal var mainCategory: MainCategoryPojo? = null

    @Json(name = "logos")
    internal var logos: ImageSetPojo? = null

    @Json(name = "images")
    internal var images: ImageSetPojo? = null

    /**
     * The private setter keeps other Kotlin code from reassigning it. Unlike the nullable lists
     * below, it is an empty list rather than null when nothing is filled.
     */
    @Json(name = "advisors")
    internal var advisors: List<AdvisorPojo> = emptyList()
        private set

    /**
     * Stays NOT_DEFINED when the key is absent, so callers compare against that value rather than
     * against null.
     */
    @Json(name = "type")
    internal var type = IxdaDorItemTypePojo.NOT_DEFINED

    @Json(name = "payable")
    internal var payable: Boolean? = null

    @Json(name = "loginRequired")
    internal var loginRequired: Boolean? = null

    @Json(name = "year")
    internal var year: Int? = null

    @Json(name = "lead")
    internal var lead: String? = null

    @Json(name = "id")
    internal var id: Int? = null

    /**
     * Defaults to false, so a missing key and an explicit false read the same.
     */
    @Json(name = "showRecommendations")
    internal var showRecommendations: Boolean = false

    @Json(name = "szarpId")
    internal var szarpId: String? = null
        private set

    @Json(name = "description")
    internal var description: String? = null

    /**
     * Defaults to an empty string, so a blank title cannot be told apart from a missing one.
     */
    @Json(name = "title")
    internal var title = ""

    @Json(name = "since")
    internal var since: ZonedDateTime? = null

    @Json(name = "till")
    internal var till: ZonedDateTime? = null

    /**
     * These lists are null when their key is absent but empty when the key holds [], so callers
     * must handle both cases.
     */
    @Json(name = "actors")
    internal var actors: List<ProductActorPojo>? = null

    @Json(name = "scriptwriters")
    internal var scriptwriters: List<ProductScriptWriterPojo>? = null

    @Json(name = "directors")
    internal var directors: List<ProductDirectorPojo>? = null

    @Json(name = "genres")
    internal var genres: List<GenrePojo>? = null

    @Json(name = "countries")
    internal var countries: List<CountryPojo>? = null

    @Json(name = "paymentSchedules")
    internal var paymentSchedules: List<PaymentSchedulesPojo>? = null

    /**
     * Nothing checks that payableSince precedes payableTill, and either may be null alone.
     */
    @Json(name = "payableSince")
    internal var payableSince: ZonedDateTime? = null

    @Json(name = "payableTill")
    internal var payableTill: ZonedDateTime? = null

    @Json(name = "rating")
    internal var rating: Int? = null

    @Json(name = "originals")
    internal var originals: Boolean? = null

    @Json(name = "onlyOnTvPlayPremium")
    internal var onlyOnTvPlayPremium: Boolean? = null

    @Json(name = "specialOffer")
    internal var specialOffer: Boolean? = null

    @Json(name = "websiteId")
    internal var websiteId: String? = null
        private set

    @Json(name = "episode")
    internal var episodeNumber: Int? = null

    @Json(name = "season")
    internal var season: ProductSeasonPojo? = null

    @Json(name = "visibleOnEpg")
    internal var visibleOnEpg: Boolean? = null

    @Json(name = "name")
    internal var name: String? = null

    @Json(name = "shareUrl")
    internal var shareUrl: String? = null

    @Json(name = "duration")
    internal var duration: Int? = null

    /**
     * The private setter leaves the parser as the only writer of the value read from the event
     * key.
     */
    @Json(name = "event")
    internal var isEvent: Boolean? = null
        private set

    @Json(name = "audio")
    internal var hasAudio: Boolean? = null

    @Json(name = "trailer")
    internal var hasTrailer: Boolean? = null

    @Json(name = "video")
    internal var hasVideo: Boolean? = null

    @Json(name = "vr360")
    internal var vr360: Boolean? = null

    /**
     * Unlike its internal neighbours, this getter is public and readable from other modules, while
     * the setter stays private.
     */
    @Json(name = "networkRestriction")
    var hasNetworkRestriction: Boolean? = null
        private set

    @Json(name = "urlApp")
    internal var urlApp: String? = null

    @Json(name = "displaySchedules")
    internal var displaySchedules: List<DisplaySchedulePojo>? = null

    /**
     * Null when the key is absent, so its nested fields need a second null check.
     */
    @Json(name = "live")
    internal var live: ProgrammeLivePojo? = null

    @Json(name = "liveBroadcasting")
    internal var liveBroadcasting: Boolean? = null

    @Json(name = "catchupTill")
    internal var catchupTill: ZonedDateTime? = null

    @Json(name = "programmeId")
    internal var programmeId: Int? = null

    @Json(name = "chatRoomName")
    internal var chatRoomName: String? = null

    @Json(name = "chatEnabled")
    internal var chatEnabled: Boolean? = null

    /**
     * The keys number and display land here when the object describes a season.
     */
    @Json(name = "number")
    var seasonNumber: Int? = null

    @Json(name = "display")
    var seasonDisplayNumber: String? = null

    /**
     * Moshi fills an Any? field with a Map, List, String, Double, Boolean or null, following the
     * JSON value. For example, 2 becomes the Double 2.0, so casting it to Int fails.
     */
    @Json(name = "status")
    var status: Any? = null

    @Json(name = "programRecordingId")
    internal var programRecordingId: Int? = null

    @Json(name = "layout")
    internal var layout = SectionLayoutPojo.NOT_DEFINED

    @Json(name = "contentType")
    internal var contentType = SectionContentTypePojo.NOT_DEFINED

    /**
     * Defaults to a mutable ArrayList, whereas advisors uses emptyList(). Both stay non-null when
     * their key is absent.
     */
    @Json(name = "elements")
    internal var elements: List<SectionElementPojo> = ArrayList()

    class ProgrammeLivePojo {
        var id: Int? = null

        // Stays false when the live object lacks an active key. An explicit JSON null still yields
        // null because the type is nullable.
        var active: Boolean? = false
    }
}
