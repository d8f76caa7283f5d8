package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.epg.EpgViewModel

object EpgViewModelFactory : (Scope, ParametersHolder) -> EpgViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpgViewModel {
        return EpgViewModel(
            channelId = parametersHolder.a(0, Int::class),

            trackLoginStateUseCase = scope.get(),
            trackKidsProfileUseCase = scope.get(),
            liveChannelsInteractor = scope.get(),
            maxRatingItemsUseCase = scope.get(),
            analyticsController = scope.get()
        )
    }
}
