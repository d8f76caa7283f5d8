/*
 * This is one link in the player chain. GetPlayerModelUseCase comes from the scope and is wrapped
 * here. The result is passed as the third constructor argument of ItemPresenter.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.player.GetPlayerModelUseCase
import pl.draribex.mobile.domain.model.player.GetPlayerConfigForItemUseCase

/**
 * Builds GetPlayerConfigForItemUseCase from GetPlayerModelUseCase. PlayerModelFactory resolves the GetPlayerConfigForItemUseCase type
 * this object produces.
 */
object PlayerStateFactory: Lambda<GetPlayerConfigForItemUseCase>(2), BiMapper<Scope, ParametersHolder, GetPlayerConfigForItemUseCase> {
    /**
     * Ignores parameters. If GetPlayerModelUseCase has no definition, Koin throws. That also makes
     * PlayerModelFactory fail, because ItemPresenter needs this result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPlayerConfigForItemUseCase {
        return GetPlayerConfigForItemUseCase(
            scope.get<GetPlayerModelUseCase>(GetPlayerModelUseCase::class, null, null),
        )
    }
}
