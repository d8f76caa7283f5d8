/*
 * Builds a PaginatedSectionVodsUseCase from the scope's CatalogApi and ProfileCountProvider,
 * passed in that order.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.PaginatedSectionVodsUseCase
import profile.ProfileCountProvider
import repository.CatalogApi

/**
 * Both lookups use no qualifier, so a missing definition for either makes Koin throw before the
 * use case is constructed.
 */
val PaginatedSectionVodsFactory: BiMapper<Scope, ParametersHolder, PaginatedSectionVodsUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            PaginatedSectionVodsUseCase(
                    scope.get(CatalogApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
