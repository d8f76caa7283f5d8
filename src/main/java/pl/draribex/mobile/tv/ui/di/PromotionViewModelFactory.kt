/*
 * Builds ActivePromotionViewModel with one positional dependency. Koin resolves it from the scope
 * using the type inferred from the constructor signature.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.promotion.ActivePromotionViewModel

object PromotionViewModelFactory : (Scope, ParametersHolder) -> ActivePromotionViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActivePromotionViewModel {
        return ActivePromotionViewModel(scope.get())
    }
}
