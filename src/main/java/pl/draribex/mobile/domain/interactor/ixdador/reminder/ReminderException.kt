/*
 * Open Throwable subclass with no message, so other exception types can extend it.
 */
package pl.draribex.mobile.domain.interactor.ixdador.reminder

open class ReminderException: Throwable()
