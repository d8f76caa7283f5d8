/*
 * Turns sign-in state into a pair of an access flag and a time for one product. The result depends
 * on the inputs. When signed out or with no id, it emits a fixed pair. When a liveId is given, it
 * follows that repository stream. Otherwise it takes one emission for id.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import kotlin.Pair
import app.schedule.time.minOfDay
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import repository.FavoriteApi
import org.threeten.bp.ZonedDateTime
import io.reactivex.Observable

class GetProductAccessUseCase(
    private val repo: FavoriteApi,
    private val trackSignInUseCase: TrackLoginStateUseCase
) {

    /**
     * switchMap disposes of the previous repository stream each time the sign-in state emits
     * again.
     */
    operator fun invoke(id: Int?, liveId: Int? = null): Observable<Pair<Boolean, ZonedDateTime>> =
        trackSignInUseCase.trackOnlineState()
            .switchMap { isSignedIn ->
                if (isSignedIn.not() || id == null) {
                    // Signed out or no id: emits false with minOfDay, without a
                    // repository call.
                    return@switchMap Observable.just(false to minOfDay)
                }

                // When liveId is non-null, id is not queried, and every emission of this stream is
                // passed on.
                liveId?.let { return@switchMap repo.getFavorites(liveId) }

                // take(1) completes the inner stream after its first pair.
                repo.getFavorites(id)
                    .take(1)
            }
}
