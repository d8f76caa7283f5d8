/*
 * Satisfies PlayerStateApi with a PreferencesStore that receives whatever Android Context the Koin
 * scope resolves under that type.
 */
package app.di5

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.data.source.utils.PreferencesStore
import repository.PlayerStateApi

object ContextUtilsDef : (Scope, ParametersHolder) -> PlayerStateApi {
    override fun invoke(scope: Scope, it: ParametersHolder): PlayerStateApi {
        return PreferencesStore(scope.get(Context::class, null, null))
    }
}
