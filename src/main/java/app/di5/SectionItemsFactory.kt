package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionItemsUseCase
import profile.ProfileCountProvider
import repository.LiveListApi

/**
 * Passes LiveListApi first, then ProfileCountProvider, both resolved without qualifier or
 * parameters. params is ignored.
 */
val SectionItemsFactory: BiMapper<Scope, FactoryParams, SectionItemsUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            SectionItemsUseCase(
                    scope.get(LiveListApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
