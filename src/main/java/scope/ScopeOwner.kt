package scope

import org.koin.core.scope.Scope

/**
 * Gives access to a Koin [Scope].
 */
interface ScopeOwner {
    /**
     * Implementations return the Koin scope that dependencies are resolved from.
     */
    fun getScope(): Scope
}
