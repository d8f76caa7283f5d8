/*
 * Builds SectionVodsTilesUseCase on top of PaginatedSectionVodsUseCase. SectionProductFactory
 * takes that same type as its sixth argument.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.PaginatedSectionVodsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionVodsTilesUseCase

object SectionInteractorFactory: Lambda<SectionVodsTilesUseCase>(2), BiMapper<Scope, ParametersHolder, SectionVodsTilesUseCase> {
    /**
     * Only the unqualified PaginatedSectionVodsUseCase definition is looked up. Parameters are
     * ignored, and a missing definition makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SectionVodsTilesUseCase {
        return SectionVodsTilesUseCase(
            scope.get<PaginatedSectionVodsUseCase>(PaginatedSectionVodsUseCase::class, null, null),
        )
    }
}
