/*
 * An open Throwable base for recording errors that carries no message or cause.
 */
package recording

open class RecordingException : Throwable()
