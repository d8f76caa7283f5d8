/*
 * Koin definition that builds an AnonymousUserUseCase from the UserApi in the scope. Any injection
 * parameters are ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.AnonymousUserUseCase
import repository.UserApi

object IxdaDorFactory: Lambda<AnonymousUserUseCase>(2), BiMapper<Scope, ParametersHolder, AnonymousUserUseCase> {
    /**
     * Resolves UserApi without a qualifier. Koin throws if none is defined.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnonymousUserUseCase {
        return AnonymousUserUseCase(
            scope.get<UserApi>(UserApi::class, null, null),
        )
    }
}
