/*
 * Creates a LiveAdsInteractor from three dependencies taken from the Koin scope, each lookup typed
 * by its constructor position; params is ignored.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import app.ads.LiveAdsInteractor

object ConfigInteractorFactory: BiMapper<Scope, ParametersHolder, LiveAdsInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveAdsInteractor {
        return LiveAdsInteractor(scope.get(), scope.get(), scope.get())
    }
}
