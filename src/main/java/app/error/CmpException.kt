/*
 * Wraps any Throwable under the fixed message "CMP Error", keeping it as cause.
 */
package app.error

class CmpException(e: Throwable) : Exception("CMP Error", e)
