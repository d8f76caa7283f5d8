/*
 * An AnalyticsObserver that keeps an EventStore reference and a private, initially empty list of
 * untyped events.
 */
package app.events

import events.EventStore
import pl.draribex.mobile.domain.repo.analytics.AnalyticsObserver

class EventBuffer(private val remoteService: EventStore) : AnalyticsObserver {

    private val events: MutableList<Any> = ArrayList()

    companion object

}
