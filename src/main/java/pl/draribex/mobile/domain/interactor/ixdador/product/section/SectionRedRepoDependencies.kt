/*
 * Holds a LiveListApi and a ProfileCountProvider together as read-only constructor properties.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import profile.ProfileCountProvider
import repository.LiveListApi

class SectionRedRepoDependencies(
    val repo: LiveListApi,
    val maxRatingProfileUseCase: ProfileCountProvider
)
