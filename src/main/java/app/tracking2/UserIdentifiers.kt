/*
 * Keeps an anonymous-user use case and a profile tracking source as private properties, and has an
 * empty companion.
 */
package app.tracking2

import pl.draribex.mobile.domain.interactor.ixdador.AnonymousUserUseCase
import app.profile.ProfileTrackingSource

class UserIdentifiers(
    private val edgeUidUseCase: AnonymousUserUseCase,
    private val profileIdUseCase: ProfileTrackingSource,
) {

    companion object
}
