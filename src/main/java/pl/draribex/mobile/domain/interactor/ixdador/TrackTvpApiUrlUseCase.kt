/*
 * Finds the account's SSO app named tvp and returns its loginOnTv URL as a Single.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.SessionApi
import io.reactivex.Single

class TrackTvpApiUrlUseCase(
    private val repo: SessionApi
) {
    fun getTvpApiUrl(): Single<String> = run {
        val tvpApp = repo.account?.ssoApps.orEmpty().find {
            it.name == "tvp"
        }
        // Any missing step in this chain yields an empty string instead of an error.
        val url = tvpApp?.additionalUrls?.loginOnTv.orEmpty()
        return Single.just(url)
    }

    companion object
}
