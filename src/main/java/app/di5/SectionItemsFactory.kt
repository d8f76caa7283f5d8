/*
 * Builds a SectionItemsUseCase from the scope's LiveListApi and ProfileCountProvider.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionItemsUseCase
import profile.ProfileCountProvider
import repository.LiveListApi

/**
 * SectionFactory and ProductSectionFactory2 make the same lookups and only the constructed type
 * differs; the parameters holder stays unused.
 */
val SectionItemsFactory: BiMapper<Scope, ParametersHolder, SectionItemsUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            SectionItemsUseCase(
                    scope.get(LiveListApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
