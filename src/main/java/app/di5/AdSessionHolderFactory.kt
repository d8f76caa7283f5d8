package app.di5

import app.ads.AdSessionHolder
import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import repository.AdSessionRepository

/**
 * Builds AdSessionHolder from the unqualified AdSessionRepository definition in the given scope.
 */
internal object AdSessionHolderFactory : BiMapper<Scope, FactoryParams, AdSessionHolder> {
    override fun invoke(scope: Scope, params: FactoryParams): AdSessionHolder =
        AdSessionHolder(adSessionRepository = scope.get(AdSessionRepository::class, null, null))
}
