package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionRatingContext
import profile.ProfileCountProvider
import repository.LiveListApi

/**
 * Arguments are positional, so LiveListApi stays first. params is unused, and each call builds a
 * new context.
 */
val ProductSectionFactory2: BiMapper<Scope, FactoryParams, SectionRatingContext> =
        BiMapper { scope: Scope, params: FactoryParams ->
            SectionRatingContext(scope.get(LiveListApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
