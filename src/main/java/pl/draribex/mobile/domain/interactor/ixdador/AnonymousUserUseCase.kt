/*
 * Holds a UserApi repository as its only dependency and declares no methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.UserApi

class AnonymousUserUseCase(
    private val anonymousUserRepo: UserApi
)
