/*
 * Holds a live list repository and a profile count provider, with no methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import profile.ProfileCountProvider
import repository.LiveListApi

class SectionRatingContext(
    private val redRepo: LiveListApi,
    private val maxRatingProfileUseCase: ProfileCountProvider
)
