/*
 * Holds a SessionApi in a private property; having no body, it offers no methods.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.SessionApi

class SubscriberRepoHolder(private val repo: SessionApi)
