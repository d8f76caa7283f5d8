/*
 * Holds a ScheduleApi, a LiveListApi and a ProfileCountProvider together as read-only constructor
 * properties.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import profile.ProfileCountProvider
import repository.LiveListApi
import repository.ScheduleApi

class ProductSectionDependencies(
    val repo: ScheduleApi,
    val redRepo: LiveListApi,
    val maxRatingProfileUseCase: ProfileCountProvider
)
