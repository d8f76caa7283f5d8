/*
 * Builds GetGeoIpFailedDialogUseCase from one dependency obtained from the scope; only the scope
 * argument is used, and the parameters holder is left unread.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import geoip.GetGeoIpFailedDialogUseCase

object ReminderFactory: BiMapper<Scope, ParametersHolder, GetGeoIpFailedDialogUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetGeoIpFailedDialogUseCase {
        return GetGeoIpFailedDialogUseCase(scope.get())
    }
}
