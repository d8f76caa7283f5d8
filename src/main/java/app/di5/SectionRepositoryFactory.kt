package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import source.TitleSource

object SectionRepositoryFactory : BiMapper<Scope, DefinitionParameters, TitleSource> {
    /**
     * TitleSource is built over the scope's unnamed SessionApi definition.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): TitleSource =
        TitleSource(scope.get(SessionApi::class, null, null))
}
