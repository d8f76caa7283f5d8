package pl.draribex.mobile.domain.interactor.ixdador.product.live

import profile.ProfileCountProvider
import repository.LivesApi

/**
 * The live repository with the profile rating source, the two dependencies of the live EPG.
 */
class LiveEpgDependencies(
    val liveRepo: LivesApi,
    val maxRatingProfileUseCase: ProfileCountProvider
)
