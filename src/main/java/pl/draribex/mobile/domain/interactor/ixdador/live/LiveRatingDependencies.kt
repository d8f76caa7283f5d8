/*
 * Bundles a CatalogApi repository and a ProfileCountProvider as private constructor properties.
 */
package pl.draribex.mobile.domain.interactor.ixdador.live

import profile.ProfileCountProvider
import repository.CatalogApi

class LiveRatingDependencies(
    private val ixdaDorItemRepo: CatalogApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
)
