/*
 * Creates SectionRedRepoDependencies from the LiveListApi and ProfileCountProvider resolved in the
 * Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionRedRepoDependencies
import profile.ProfileCountProvider
import repository.LiveListApi

/**
 * Every call builds a new instance, and both lookups use no qualifier, so Koin throws if either
 * type is unbound.
 */
val SectionFactory: BiMapper<Scope, ParametersHolder, SectionRedRepoDependencies> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            SectionRedRepoDependencies(
                    scope.get(LiveListApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
