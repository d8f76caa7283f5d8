/*
 * Gives implementers a default Koin instance taken from the platform's default global context.
 */
package app.di3

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

interface KoinAware {
    val koin: Koin get() = KoinPlatformTools.defaultContext().get()
}
