package app.di5

import app.ads.ProgrammeAdsCoordinator
import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.DevLoggerApi
import repository.ProgrammeAdditionalDataRepository

internal object ProgrammeAdsCoordinatorFactory : BiMapper<Scope, FactoryParams, ProgrammeAdsCoordinator> {
    /**
     * Resolves ProgrammeAdditionalDataRepository before DevLoggerApi; both use the default
     * qualifier and no parameters, so a missing definition throws.
     */
    override fun invoke(scope: Scope, params: FactoryParams): ProgrammeAdsCoordinator =
        ProgrammeAdsCoordinator(programmeAdditionalDataRepository = scope.get(ProgrammeAdditionalDataRepository::class, null, null), devLogger = scope.get(DevLoggerApi::class, null, null))
}
