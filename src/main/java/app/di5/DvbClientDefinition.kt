/*
 * Provides StreamApi through a DvbChannelsProvider created with the scope's Context; the
 * parameters holder passed by Koin is ignored.
 */
package app.di5

import android.content.Context
import dvb.DvbChannelsProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import repository.StreamApi
import kotlin.jvm.internal.Lambda

object DvbClientDefinition : Lambda<StreamApi>(2), (Scope, ParametersHolder) -> StreamApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StreamApi =
        DvbChannelsProvider(scope.get<Context>())
}
