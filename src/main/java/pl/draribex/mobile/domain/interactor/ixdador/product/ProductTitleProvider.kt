/*
 * getTitle returns the Observable from the settings repository's observeToken unchanged.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product

import repository.SettingsApi
import io.reactivex.Observable

class ProductTitleProvider(
    private val repo: SettingsApi
) {

    fun getTitle(): Observable<String> {
        return repo.observeToken()
    }

}
