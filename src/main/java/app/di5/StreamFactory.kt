/*
 * Builds EdgeUidProfileLoader from GetEdgeUidAndProfileIdUseCase and
 * ProgrammeAdditionalDataRepository. Both are resolved from the scope with no qualifier.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile2.EdgeUidProfileLoader
import mapper.BiMapper
import usecase.GetEdgeUidAndProfileIdUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.ProgrammeAdditionalDataRepository

object StreamFactory: Lambda<EdgeUidProfileLoader>(2), BiMapper<Scope, ParametersHolder, EdgeUidProfileLoader> {
    /**
     * GetEdgeUidAndProfileIdUseCase is looked up first. If it is undefined, Koin throws before the
     * repository is requested. The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EdgeUidProfileLoader {
        return EdgeUidProfileLoader(
            scope.get<GetEdgeUidAndProfileIdUseCase>(GetEdgeUidAndProfileIdUseCase::class, null, null),
            scope.get<ProgrammeAdditionalDataRepository>(ProgrammeAdditionalDataRepository::class, null, null),
        )
    }
}
