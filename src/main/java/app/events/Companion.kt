/*
 * Implements EventListener and declares no members or state of its own.
 */
package app.events

import events.EventListener

class Companion : EventListener
