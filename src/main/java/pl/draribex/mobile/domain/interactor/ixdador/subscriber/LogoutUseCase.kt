/*
 * Runs the SessionApi logout, the search history clearing and the logout analytics event as one
 * Completable.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import app.analytics5.LogoutEventUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryUseCase
import repository.SessionApi
import io.reactivex.Completable

class LogoutUseCase(private val repo: SessionApi,
                    private val startAnalyticsUseCase: LogoutEventUseCase,
                    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase) {

    fun logout(): Completable {
        // Each andThen step is subscribed only after the one before completes, so an error ends
        // the chain and skips later steps.
        return repo.logoutUser()
                .andThen(clearSearchHistoryUseCase())
                .andThen(startAnalyticsUseCase.sendLogoutEvent())
    }
}
