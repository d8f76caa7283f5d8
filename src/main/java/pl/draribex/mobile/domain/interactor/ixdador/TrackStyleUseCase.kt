/*
 * Keeps a SessionApi repository as a constructor property and declares no methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador

import repository.SessionApi

class TrackStyleUseCase(private val repo: SessionApi)
