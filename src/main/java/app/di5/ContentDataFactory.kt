/*
 * Builds a ContentData around the scope's unqualified PlayerStateApi and reads nothing from the
 * ParametersHolder. Koin throws if no such definition exists.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import content.ContentData
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.PlayerStateApi

object ContentDataFactory : BiMapper<Scope, ParametersHolder, ContentData> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ContentData =
        ContentData(scope.get(PlayerStateApi::class, null, null))
}
