/*
 * EventGateway implementation that declares no members of its own.
 */
package app.events2

import events.EventGateway

class EventGatewayEmpty : EventGateway
