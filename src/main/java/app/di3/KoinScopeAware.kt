/*
 * Extends Koin access with a Scope that each implementer must supply.
 */
package app.di3

import org.koin.core.scope.Scope

interface KoinScopeAware : KoinAware {
    val scope: Scope
}
