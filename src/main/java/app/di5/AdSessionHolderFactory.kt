/*
 * Builds an AdSessionHolder by fetching the unqualified AdSessionRepository definition from the
 * given scope. The parameters holder is never read.
 */
package app.di5

import app.ads.AdSessionHolder
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.AdSessionRepository

internal object AdSessionHolderFactory : BiMapper<Scope, ParametersHolder, AdSessionHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): AdSessionHolder =
        AdSessionHolder(adSessionRepo = scope.get(AdSessionRepository::class, null, null))
}
