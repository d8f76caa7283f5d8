/*
 * Assembles a ChangeLanguageUseCase from two scope lookups, SettingsApi and DevLogger, passed in
 * that order.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.language.ChangeLanguageUseCase
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.DevLogger
import repository.SettingsApi

/**
 * Both dependencies are resolved again on every call, and the ParametersHolder is ignored.
 */
val ChangeLanguageFactory: BiMapper<Scope, ParametersHolder, ChangeLanguageUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            ChangeLanguageUseCase(scope.get(SettingsApi::class, null, null)
                    , scope.get(DevLogger::class, null, null))
        };
