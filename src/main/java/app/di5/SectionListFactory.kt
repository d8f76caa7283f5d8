/*
 * Koin definition that builds SectionByIdUseCase from LiveListApi and ProfileCountProvider. Both
 * are taken from the scope with no qualifier.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionByIdUseCase
import profile.ProfileCountProvider
import repository.LiveListApi

object SectionListFactory: Lambda<SectionByIdUseCase>(2), BiMapper<Scope, ParametersHolder, SectionByIdUseCase> {
    /**
     * LiveListApi is fetched first, so a failure there means ProfileCountProvider is never
     * requested. The parameters argument is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SectionByIdUseCase {
        return SectionByIdUseCase(
            scope.get<LiveListApi>(LiveListApi::class, null, null),
            scope.get<ProfileCountProvider>(ProfileCountProvider::class, null, null),
        )
    }
}
