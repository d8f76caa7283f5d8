package pl.draribex.mobile.domain.interactor.ixdador.server

import app.di3.KoinAware
import app.di3.inject
import repository.SessionApi

object ServerUrlProvider : KoinAware {

    /**
     * Resolved on first access of value, not when this object loads.
     */
    private val repoLazy = inject<SessionApi>()

    fun getServerUrl(): String {
        return getRepo().getToken()
    }

    fun getRepo() = repoLazy.value
}
