package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionRedRepoDependencies
import profile.ProfileCountProvider
import repository.LiveListApi

/**
 * Uses the same two dependencies as the section rating and items factories. params is unused.
 */
val SectionFactory: BiMapper<Scope, FactoryParams, SectionRedRepoDependencies> =
        BiMapper { scope: Scope, params: FactoryParams ->
            SectionRedRepoDependencies(
                    scope.get(LiveListApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
