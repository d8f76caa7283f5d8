package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.FetchVendorVersionUseCase
import repository.CoroutineApi

/**
 * Builds FetchVendorVersionUseCase around the scope's CoroutineApi. The parameters argument is
 * never read, so nothing passed at injection time changes the result.
 */
object CmpInteractorFactory: Lambda<FetchVendorVersionUseCase>(2), BiMapper<Scope, DefinitionParameters, FetchVendorVersionUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchVendorVersionUseCase {
        return FetchVendorVersionUseCase(
            scope.get<CoroutineApi>(CoroutineApi::class, null, null),
        )
    }
}
