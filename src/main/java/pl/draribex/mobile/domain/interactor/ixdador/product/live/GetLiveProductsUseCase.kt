/*
 * Builds the list of channels with their programmes. It first zips three sources on the io
 * scheduler into a Triple: the lives, the kids-profile flag and the paid products. It then fetches
 * programmes for every live id in one request for the given date and turns each live into a
 * ChannelProgrammes, keeping the order of the lives.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.live

import app.epg4.ChannelProgrammes
import app.model.findAvailableTill
import app.model.programme.Programme
import playback.ProgramInfo
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignedInPaidProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime

class GetLiveProductsUseCase(
    private val getLivesUseCase: LivesInteractor,
    private val getProgramsByLivesIdUseCase: GetProgramsByLivesIdUseCase,
    private val isSignInStatusUseCase: TrackKidsProfileUseCase,
    private val getPaidProductsUseCase: GetSignedInPaidProductsUseCase,
) {
    /**
     * The date default is read from ServerClock on each call. Single.zip emits only after all
     * three sources succeed, and any single failure fails the whole result.
     */
    fun getLiveProducts(
        date: ZonedDateTime = ServerClock.getServerNow(),
    ): Single<List<ChannelProgrammes>> =
        Single.zip(
            getLivesUseCase.fetchLivesByCategory(),
            isSignInStatusUseCase.trackKidsProfile(),
            getPaidProductsUseCase(),
            ::Triple
        )
            .subscribeOn(Schedulers.io())
            .flatMap { (liveIds, isSignedIn, availableTill) ->
                getProgramsByLivesIdUseCase(liveIds.map { it.id }, date)
                    .map { programmes ->
                        liveIds.map { live ->
                            val cards = filterProgramsByLive(live.id, programmes)
                            // Lives that are not a ProgramInfo get false for both flags.
                            val isLiveActive = (live as? ProgramInfo)?.isActive ?: false
                            val isLivePrivate = (live as? ProgramInfo)?.isVisible ?: false
                            // Only the first component of the pair from findAvailableTill is used.
                            val isAvailable = availableTill.findAvailableTill(live.id).first

                            ChannelProgrammes(
                                channel = live,
                                programmeList = cards,
                                recording = isLiveActive,
                                reminder = isAvailable,
                                hidden = isLivePrivate,
                                locked = isSignedIn,
                            )
                        }
                    }
            }

    /**
     * A live id missing from the map yields an empty list. A present list is copied into a new
     * ArrayList.
     */
    private fun filterProgramsByLive(id: Int, programmes: Map<Int, List<Programme>>) =
        programmes[id]?.let { ArrayList(it) } ?: emptyList()
}
