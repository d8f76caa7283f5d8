/*
 * Single shared ReminderException instance, carrying no message or extra state.
 */
package pl.draribex.mobile.domain.interactor.ixdador.reminder

object DefaultReminderException: ReminderException()
