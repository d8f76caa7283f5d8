/*
 * Stores the SessionApi repository it is built with in a private property.
 */
package pl.draribex.mobile.domain.interactor.ixdador.payments

import repository.SessionApi

class SignInRepoUseCase(
    private val repo: SessionApi
)
