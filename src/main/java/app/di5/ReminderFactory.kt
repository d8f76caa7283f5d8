package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import geoip.GetGeoIpFailedDialogUseCase

object ReminderFactory: BiMapper<Scope, DefinitionParameters, GetGeoIpFailedDialogUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetGeoIpFailedDialogUseCase {
        // GetGeoIpFailedDialogUseCase takes one dependency, resolved from the scope on each call.
        return GetGeoIpFailedDialogUseCase(scope.get())
    }
}
