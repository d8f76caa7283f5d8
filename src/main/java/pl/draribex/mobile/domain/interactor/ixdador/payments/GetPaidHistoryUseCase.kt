/*
 * Stores a ProfileListApi repository, passed in through the constructor, as private state.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import repository.ProfileListApi

class GetPaidHistoryUseCase(
    private val repo: ProfileListApi
)
