/*
 * Implements DevLogger by forwarding each call to Logger.tag(tag) and the level method of the same
 * name. error passes only the Throwable, with no message text.
 */
package pl.draribex.mobile.device

import logging.Logger
import pl.draribex.mobile.domain.DevLogger

class TimberLogger : DevLogger {

    override fun verbose(tag: String, message: String) {
        Logger.tag(tag).verbose(message)
    }

    override fun warning(tag: String, message: String) {
        Logger.tag(tag).warning(message)
    }

    override fun error(tag: String, error: Throwable) {
        Logger.tag(tag).error(error)
    }

    override fun debug(tag: String, message: String) {
        Logger.tag(tag).debug(message)
    }

    override fun info(tag: String, message: String) {
        Logger.tag(tag).info(message)
    }
}
