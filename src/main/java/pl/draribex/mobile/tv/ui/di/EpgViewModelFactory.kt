/*
 * Builds the gui.epg EpgViewModel from one value the caller passes plus five dependencies resolved
 * from the Koin scope.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.epg.EpgViewModel

object EpgViewModelFactory : (Scope, ParametersHolder) -> EpgViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpgViewModel {
        return EpgViewModel(
            mainCategoryId = parametersHolder.elementAt(0, Int::class),

            trackSignInStatusUseCase = scope.get(),
            isSignInStatusUseCase = scope.get(),
            getEpgByDate = scope.get(),
            getSubCategoryByIdUseCase = scope.get(),
            analyticsController = scope.get()
        )
    }
}
