/*
 * Abstracts starting a Koin application and later retrieving its Koin container.
 */
package app.di4

import org.koin.core.Koin
import org.koin.core.KoinApplication

interface KoinLauncher {
    fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication

    fun get(): Koin
}
