/*
 * Creates a SectionRatingContext from the scope's LiveListApi and ProfileCountProvider, ignoring
 * parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionRatingContext
import profile.ProfileCountProvider
import repository.LiveListApi

/**
 * SectionFactory and SectionItemsFactory resolve the same two dependencies in the same order.
 */
val ProductSectionFactory2: BiMapper<Scope, ParametersHolder, SectionRatingContext> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            SectionRatingContext(scope.get(LiveListApi::class, null, null)
                    , scope.get(ProfileCountProvider::class, null, null))
        };
