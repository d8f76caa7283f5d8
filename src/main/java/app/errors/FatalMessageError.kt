/*
 * A Throwable subclass that carries only the given message, with no cause.
 */
package app.errors

class FatalMessageError(message: String) : Throwable(message)
