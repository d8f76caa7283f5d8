/*
 * Builds a SerialBookmarkTracker from CatalogApi, BookmarkApi and CheckPaidAccess, each resolved
 * from the Koin scope without qualifier or parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.CheckPaidAccess
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialBookmarkTracker
import repository.BookmarkApi
import repository.CatalogApi

/**
 * Lookups run left to right, so if CatalogApi cannot be resolved the other two are never
 * requested.
 */
val ProductSerialFactory: BiMapper<Scope, ParametersHolder, SerialBookmarkTracker> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            SerialBookmarkTracker(scope.get(CatalogApi::class, null, null)
                    , scope.get(BookmarkApi::class, null, null)
                    , scope.get(CheckPaidAccess::class, null, null))
        };
