/*
 * Returns the profile list repository's getProfiles Single directly, typed as a Promotion.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import app.model.Promotion
import repository.ProfileListApi
import io.reactivex.Single

class TrackProfileUseCase(private val repo: ProfileListApi) {
    fun trackProfile(): Single<Promotion> = repo.getProfiles()
}
