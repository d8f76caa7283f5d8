package pl.draribex.mobile.domain.interactor.ixdador.product

import repository.SettingsApi
import ze.m_2

class ProductTitleProvider(
    private val repo: SettingsApi
) {

    /**
     * Passes on the settings repository's observeToken stream unchanged.
     */
    fun getTitle(): m_2<String> {
        return repo.observeToken()
    }

}
