package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import pl.draribex.mobile.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.ImageSetPojo

/**
 * Describes the serial that a season belongs to: its flags, genres, category, images, rating and
 * sort type.
 */
class ProductSeasonSerialPojo {
    /**
     * The fields with a private set can be read elsewhere but assigned only inside this class.
     */
    var showEpisodeNumber: Boolean = false
        private set
    var showSeasonNumber: Boolean = false
        private set
    /**
     * genres starts as an empty list rather than null, so callers can iterate it without a null
     * check.
     */
    var genres: List<GenrePojo> = emptyList()
    var mainCategory: MainCategoryPojo? = null
    var year: Int? = null
        private set
    var type: String? = null
        private set
    var title: String? = null
    var id: Int? = null
    var artworks: ImageSetPojo? = null
    var images: ImageSetPojo? = null

    var rating: Int? = null

    /**
     * When the key is absent, showRecommendations keeps its default of false.
     */
    @Json(name = "showRecommendations")
    internal var showRecommendations: Boolean = false

    var websiteId: String? = null
        private set

    /**
     * sortType stays null when the serial specifies no sort type.
     */
    var sortType: SerialSortTypePojo? = null
}
