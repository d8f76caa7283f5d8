/*
 * Top-level entry that starts Koin through whatever launcher
 * KoinLauncherProvider.defaultLauncher() returns.
 */
package app.di4

import org.koin.core.KoinApplication
import platform.KoinLauncherProvider

fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication =
    KoinLauncherProvider.defaultLauncher().startKoin(appDeclaration)
