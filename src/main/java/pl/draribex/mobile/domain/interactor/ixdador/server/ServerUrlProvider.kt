/*
 * Exposes the string returned by SessionApi.getToken() as the server URL, fetching the SessionApi
 * from Koin lazily on the first call.
 */
package pl.draribex.mobile.domain.interactor.ixdador.server

import app.di3.KoinAware
import repository.SessionApi

object ServerUrlProvider : KoinAware {

    private val repoLazy = lazy { koin.get<SessionApi>() }

    fun getServerUrl(): String {
        return getRepo().getToken()
    }

    fun getRepo() = repoLazy.value
}
