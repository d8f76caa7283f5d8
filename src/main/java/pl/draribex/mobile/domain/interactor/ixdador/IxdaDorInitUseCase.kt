/*
 * Runs start-up work once and reports it as one Completable. The first network state is read:
 * offline fails with an "OFFLINE" error, and online runs server time setup alongside a branch
 * picked by the first online login state. Both branches log out first. The signed-in branch then
 * updates subscription details, and the other branch starts a menu update and a player stop. Work
 * started through subscribeInBackground is detached from the returned Completable, so its failures
 * reach only the logger.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import repository.FavoriteApi
import repository.PlayerApi
import repository.SessionApi

class IxdaDorInitUseCase(
    private val devLogger: DevLogger,
    private val repo: SessionApi,
    private val styleRepo: PlayerApi,
    private val paidProductRepo: FavoriteApi,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val trackSignInStatusUseCase: TrackLoginStateUseCase,
    private val updateSubscriberDetailUseCase: GetSubscriptionUpdateUseCase,
    private val updateMainMenuUseCase: UpdateMainMenuUseCase,
    private val initServerTimeUseCase: InitServerTimeUseCase,
) {
    operator fun invoke(): Completable =
        trackNetworkStateUseCase.observeNetworkState()
            .firstOrError()
            .flatMapCompletable { isOnline ->
                if (!isOnline) {
                    Completable.error(RuntimeException("OFFLINE"))
                } else {
                    // Both sources are subscribed at once; the result completes when both do and
                    // fails on the first error from either.
                    Completable.mergeArray(
                        initServerTimeUseCase(),
                        trackSignInStatusUseCase.trackOnlineState()
                            .firstOrError()
                            .flatMapCompletable { wasLoggedIn ->
                                if (wasLoggedIn) loadSignedInData() else initializeApp()
                            }
                    )
                }
            }

    /**
     * concatArray waits for logout to complete before the subscription update starts; a logout
     * failure skips the update.
     */
    private fun loadSignedInData(): Completable = Completable.concatArray(
        repo.logout(),
        updateSubscriberDetailUseCase.getSubscriptionUpdate()
            .doOnComplete {
                // Clearing favorites starts only after the update completes, and neither delays
                // nor fails the returned Completable.
                paidProductRepo.clearFavorites()
                    .subscribeInBackground()
            },
    )

    private fun initializeApp(): Completable = Completable.concatArray(
        repo.logout(),
        Completable.fromCallable {
            // Both calls only start their work, so this step completes without waiting for the
            // menu update or the player stop.
            updateMainMenuUseCase().subscribeInBackground()
            styleRepo.stop().subscribeInBackground()
        }
    )

    // Fire-and-forget on the IO scheduler; failures are only logged
    private fun Completable.subscribeInBackground() {
        // The returned Disposable is dropped, so nothing here can cancel this work once it starts.
        subscribeOn(Schedulers.io()).subscribe(
            {},
            { e -> devLogger.error(TAG, e) }
        )
    }

    companion object {
        private val TAG = IxdaDorInitUseCase::class.java.simpleName
    }
}
