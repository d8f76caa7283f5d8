/*
 * Exposes the Koin-injected DevLogger, which is resolved lazily the first time logger is read.
 */
package pl.draribex.mobile.domain

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object DevLoggerProvider : KoinComponent {
    private val devLogger: DevLogger by inject()

    val logger: DevLogger
        get() = devLogger
}
