/*
 * Exposes a Koin Module whose declarations come from Definitions.moduleDefinitions.
 */
package app.di5

import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module = module(moduleDeclaration = Definitions.moduleDefinitions)
