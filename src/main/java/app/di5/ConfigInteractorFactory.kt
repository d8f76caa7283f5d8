package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import app.ads.LiveAdsInteractor

object ConfigInteractorFactory: BiMapper<Scope, DefinitionParameters, LiveAdsInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LiveAdsInteractor {
        // LiveAdsInteractor gets three scope-resolved dependencies; any unbound type fails at
        // creation.
        return LiveAdsInteractor(scope.get(), scope.get(), scope.get())
    }
}
