package app.di5

import app.ads.ProgrammeAdsCoordinator
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.DevLogger
import repository.ProgrammeAdditionalDataRepository

internal object ProgrammeAdsCoordinatorFactory : BiMapper<Scope, ParametersHolder, ProgrammeAdsCoordinator> {
    /**
     * Resolves ProgrammeAdditionalDataRepository before DevLogger; both use the default
     * qualifier and no parameters, so a missing definition throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProgrammeAdsCoordinator =
        ProgrammeAdsCoordinator(programmeAdditionalDataRepository = scope.get(ProgrammeAdditionalDataRepository::class, null, null), devLogger = scope.get(DevLogger::class, null, null))
}
