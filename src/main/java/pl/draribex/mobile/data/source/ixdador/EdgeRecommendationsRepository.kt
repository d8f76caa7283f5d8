/*
 * Builds a list of VOD programmes from a recommendation endpoint. A first request, sent with seed
 * ids and a hash of its own parameters, returns product ids. A second request fetches those
 * products as VODs, and the results are converted to domain objects. getChannels is the public
 * entry: it fixes the content type to VOD and uses the default limit of 20. fetchRecommendations
 * chains the two remote calls on the io scheduler.
 */
package pl.draribex.mobile.data.source.ixdador

import app.mapping.RecommendationItemTypes
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter5
import playback.Content2
import app.model.programme.Vod
import app.remote.RecommendationsApi
import app.remote.IxdaDorApi
import repository.ChannelListApi
import org.threeten.bp.Instant
import app.util.md5Hex
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class EdgeRecommendationsRepository(
    private val edgeRecommendationsService: RecommendationsApi,
    private val ixdaDorRemoteService: IxdaDorApi,

    ) : ChannelListApi {

    /**
     * The uids argument stays null, so its slot in both the hash and the request is empty, and the
     * limit stays at 20.
     */
    override fun getChannels(seedOrganizationId: Int?, seedId: Int?, edgeUid: String): Single<List<Vod>> =
        fetchRecommendations(
            Content2.ContentType.VOD,
            integerSeedId = seedId,
            integerSeedOrganizationId = seedOrganizationId,
            edgeUid = edgeUid
        )

    /**
     * Returns the md5Hex of the joined string, not the joined string itself. Empty values still
     * add a separator.
     */
    private fun joinWithSemicolon(vararg values: String): String =
        values
            .joinToString(";")
            .md5Hex()

    private fun fetchRecommendations(
        contentType: Content2.ContentType,
        integerSeedId: Int?,
        integerSeedOrganizationId: Int? = null,
        uids: List<String>? = null,
        limit: Int = 20,
        edgeUid: String? = null
    ): Single<List<Vod>> {
        val now = Instant.now().toEpochMilli()
        // The same segment goes into both the hash and the request, so the two stay consistent.
        val resourceTypeOfVodVodAll = RecommendationItemTypes.toEndpointSegment(contentType)
        val day = now

        // Hash over all request parameters, sent along with them
        val seed = joinWithSemicolon(
            integerSeedId?.toString().orEmpty(),
            edgeUid.orEmpty(),
            resourceTypeOfVodVodAll,
            uids?.joinToString(separator = ",").orEmpty(),
            limit.toString(),
            integerSeedOrganizationId?.toString().orEmpty(),
            day.toString(),
            ""
        )
        return edgeRecommendationsService.getRecommendations(
            day,
            seed,
            resourceTypeOfVodVodAll,
            integerSeedId?.toString().orEmpty(),
            edgeUid,
            uids?.joinToString(separator = ","),
            limit,
            integerSeedOrganizationId?.toString()
        )
            .subscribeOn(Schedulers.io())
            .flatMap { ids ->
                ixdaDorRemoteService
                    .getAllVodsPagination(
                        firstResult = 0,
                        maxResults = limit,
                        productIds = ids,
                        contentTypes = listOf("VOD")
                    )
            }
            .subscribeOn(Schedulers.io())
            .map { allProductsPojo ->
                allProductsPojo.items.mapNotNull { IxdaDorItemConverter5.pojoToDomain(it) as? Vod }
            }

    }

}
