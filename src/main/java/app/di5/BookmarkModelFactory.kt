/*
 * Koin definition producing a MaxProfileNameLengthSource backed by the scope's SessionApi. The
 * arity 2 passed to Lambda matches invoke's scope and parameters arguments.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.MaxProfileNameLengthSource
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.SessionApi

object BookmarkModelFactory: Lambda<MaxProfileNameLengthSource>(2), BiMapper<Scope, ParametersHolder, MaxProfileNameLengthSource> {
    /**
     * The parameters argument is never read, and a new source is built on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaxProfileNameLengthSource {
        return MaxProfileNameLengthSource(
            scope.get<SessionApi>(SessionApi::class, null, null),
        )
    }
}
