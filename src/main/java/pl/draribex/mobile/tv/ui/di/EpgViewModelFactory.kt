package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.epg.EpgViewModel

object EpgViewModelFactory : (Scope, a_2) -> EpgViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): EpgViewModel {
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
