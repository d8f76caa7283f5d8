package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.CategoryRepository
import app.remote.IxdaDorApi
import repository.ScheduleApi
import kotlin.jvm.internal.Lambda

/**
 * ScheduleApi is backed by CategoryRepository; resolution fails unless IxdaDorApi is resolvable
 * from this scope.
 */
object SourceAdapterDefinition : Lambda<ScheduleApi>(2), (Scope, ParametersHolder) -> ScheduleApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduleApi =
        CategoryRepository(scope.get<IxdaDorApi>())
}
