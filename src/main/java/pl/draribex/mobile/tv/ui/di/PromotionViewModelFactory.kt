package pl.draribex.mobile.tv.ui.di

import app.factory.a_2
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.promotion.ActivePromotionViewModel

object PromotionViewModelFactory : (Scope, a_2) -> ActivePromotionViewModel {
    override fun invoke(scope: Scope, parametersHolder: a_2): ActivePromotionViewModel {
        // One positional scope lookup, whose type comes from ActivePromotionViewModel's
        // constructor parameter.
        return ActivePromotionViewModel(scope.get())
    }
}
