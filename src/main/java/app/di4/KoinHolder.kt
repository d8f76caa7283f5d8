/*
 * Keeps a single Koin container for the process and allows it to be started at most once.
 * startKoin builds a fresh KoinApplication, registers it here, then runs the caller's declaration
 * on it. get returns the registered Koin, or throws if nothing has been started.
 */
package app.di4

import exceptions.KoinApplicationAlreadyStartedException
import org.koin.core.Koin
import org.koin.core.KoinApplication

object KoinHolder : KoinLauncher {

    var koin: Koin? = null
        private set

    private var koinApplication: KoinApplication? = null

    /**
     * Registration runs before appDeclaration, so a second start throws before any declaration
     * runs, and synchronized stops two concurrent starts from both passing the null check.
     */
    override fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication = synchronized(this) {
        val koinApplication = KoinApplication.init()
        koinApplication.registerApplication()
        appDeclaration.invoke(koinApplication)
        koinApplication
    }

    private fun KoinApplication.registerApplication() {
        if (this@KoinHolder.koin != null) {
            throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
        }

        this@KoinHolder.koinApplication = this
        this@KoinHolder.koin = this.koin
    }

    override fun get(): Koin = koin ?: throw IllegalStateException("KoinApplication has not been started")
}
