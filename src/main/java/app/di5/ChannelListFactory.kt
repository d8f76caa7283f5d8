package app.di5

import app.factory.DefinitionParameters
import app.language.SubtitleLanguageUseCase
import mapper.BiMapper
import org.koin.core.scope.Scope

object ChannelListFactory: BiMapper<Scope, DefinitionParameters, SubtitleLanguageUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SubtitleLanguageUseCase {
        // Builds SubtitleLanguageUseCase; its one dependency must have a definition in this scope.
        return SubtitleLanguageUseCase(scope.get())
    }
}
