/*
 * Runs one query against four sources at once (movies and series, programmes paired with
 * catch-ups, channels, and the user's paid products) and merges them into SearchResults. The four
 * Singles are zipped on the io scheduler into RawSearchResults. Programmes and catch-ups are then
 * turned into LiveWithProgrammeModel entries with a paid flag. A second request fetches programmes
 * for the found channel ids before the channel list is built. All models share one server time,
 * read after the zip.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.livetv.LiveWithProgrammeModel
import app.model.AvailableItem
import app.model.Pagination
import app.model.findAvailableTill
import app.model.programme.Programme
import app.model.programme.ProgrammeBase
import playback.Content2
import playback.ProgramInfo
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignedInPaidProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetProgramsByLivesIdUseCase
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import org.threeten.bp.ZonedDateTime
import io.reactivex.Single

class SearchInteractor(
    private val programmesUseCase: SearchCountsUseCase,
    private val moviesAndSeriesUseCase: SearchPagedUseCase,
    private val channelsUseCase: GetSearchResultsByMaxRatingUseCase,
    private val getProgramsByLivesIdUseCase: GetProgramsByLivesIdUseCase,
    private val getPaidProductsUseCase: GetSignedInPaidProductsUseCase
) {

    fun search(query: String, page: Int, pageSize: Int): Single<SearchResults> {
        val moviesAndSeriesGotten: Single<Pagination<Content2>> =
                moviesAndSeriesUseCase.search(query,page, pageSize)
        val programmeGotten: Single<Pair<Pagination<Programme>, Pagination<Programme>>> =
                programmesUseCase(query,page, pageSize)
        val channelsGotten: Single<Pagination<ProgrammeBase>> =
                channelsUseCase.getSearchResults(query,page, pageSize)
        val paidProducts = getPaidProductsUseCase()

        // Zip waits for all four Singles. If any one fails, the whole search fails and no partial
        // results are emitted.
        return Single.zip(moviesAndSeriesGotten, programmeGotten, channelsGotten, paidProducts, {
                t1, t2, t3, t4 -> RawSearchResults(t1, t2, t3, t4) })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap {
                    val availableList = it.boughtProducts
                    val livesId = it.channels
                    val now = ServerClock.getServerNow()

                    val availableProgrammes = buildChannels(it.programmes.first, availableList, now)
                    val availableCatchUps = buildChannels(it.programmes.second, availableList, now)
                    // The found channels' ids are sent to get a map from channel id to programmes,
                    // which buildProgrammes reads per channel.
                    return@flatMap getProgramsByLivesIdUseCase(livesId.items.map {
                        channel -> channel.id}).map { programmes ->
                        SearchResults(it.vods.items, availableProgrammes, availableCatchUps,
                                buildProgrammes(livesId, availableList, programmes, now))
                    }
                }
    }

    /**
     * paid is true when a paid item has the programme's id; a null paid list gives false for
     * every item.
     */
    private fun buildChannels(programmes: Pagination<Programme>, paid: List<AvailableItem>?,
                              now: ZonedDateTime): List<LiveWithProgrammeModel> = programmes.items
            .map {
                // Unlike buildProgrammes, no channel is passed here, and each found programme
                // becomes its own model.
                LiveWithProgrammeModel(null,it,now,
                        paid = paid?.any { paidItem -> it.id.toLong() == paidItem.id } ?: false)
            }

    private fun buildProgrammes(livesId: Pagination<ProgrammeBase>, availableList: List<AvailableItem>?,
                                programmesMap: Map<Int,List<Programme>>,
                                now: ZonedDateTime): MutableList<LiveWithProgrammeModel> {
        val liveWithProgrammeModelList = mutableListOf<LiveWithProgrammeModel>()
        livesId.items.forEach {
            val isAlive = (it as? ProgramInfo)?.isActive ?: false
            // Only the first programme listed under the channel's id is attached. A channel with
            // no map entry gets null, while an empty list under its id makes first() throw. The
            // paid flag is the first value returned by findAvailableTill, or false when the paid
            // list or that result is null.
            liveWithProgrammeModelList.add(
                    LiveWithProgrammeModel(channel = it, programmes = programmesMap[it.id]?.first(), now = now,
                            paid = availableList?.findAvailableTill(it.id)?.first ?: false))
        }
        return liveWithProgrammeModelList
    }

    /**
     * Holds the four zipped responses as received. A null boughtProducts is treated as nothing
     * paid by both builders.
     */
    data class RawSearchResults(
        val vods: Pagination<Content2>,
        val programmes: Pair<Pagination<Programme>, Pagination<Programme>>,
        val channels: Pagination<ProgrammeBase>,
        val boughtProducts: List<AvailableItem>?
    )

    /**
     * Vods are unwrapped from their pagination. Programmes and catchUps come from the first and
     * second halves of the programme pair.
     */
    data class SearchResults(
        val vods: List<Content2>,
        val programmes: List<LiveWithProgrammeModel>,
        val catchUps: List<LiveWithProgrammeModel>,
        val channels: MutableList<LiveWithProgrammeModel>
    )
}
