/*
 * Logging contract where each call carries a tag, with errors passed as Throwables instead of
 * messages.
 */
package pl.draribex.mobile.domain

interface DevLogger {
    fun debug(tag: String, message: String)
    fun verbose(tag: String, message: String)
    fun warning(tag: String, message: String)
    fun error(tag: String, error: Throwable)
    fun info(tag: String, message: String)
}
