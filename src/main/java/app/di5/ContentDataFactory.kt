package app.di5

import app.factory.DefinitionParameters
import content.ContentData
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.PlayerStateApi

/**
 * Builds ContentData over the unqualified PlayerStateApi resolved from the given scope.
 */
object ContentDataFactory : BiMapper<Scope, DefinitionParameters, ContentData> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ContentData =
        ContentData(scope.get(PlayerStateApi::class, null, null))
}
