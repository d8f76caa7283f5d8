/*
 * Returns a new SubtitleLanguageUseCase built from one scope-resolved dependency; no runtime
 * parameters are read, so each call depends only on the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.language.SubtitleLanguageUseCase
import mapper.BiMapper
import org.koin.core.scope.Scope

object ChannelListFactory: BiMapper<Scope, ParametersHolder, SubtitleLanguageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubtitleLanguageUseCase {
        return SubtitleLanguageUseCase(scope.get())
    }
}
