package app.di5

import app.factory.FactoryParams
import app.language.ChangeLanguageUseCase
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.DevLogger
import repository.SettingsApi

/**
 * SettingsApi and DevLogger both come from the scope. If either definition is missing, the factory
 * throws.
 */
val ChangeLanguageFactory: BiMapper<Scope, FactoryParams, ChangeLanguageUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            ChangeLanguageUseCase(scope.get(SettingsApi::class, null, null)
                    , scope.get(DevLogger::class, null, null))
        };
