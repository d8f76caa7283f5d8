/*
 * Builds AccountDetailsViewModel for Koin by resolving its four collaborators from the scope by
 * their declared parameter types. Subscriber tracking, current profile, agreements and analytics
 * must all be resolvable there, or this definition fails.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.myaccount.details.AccountDetailsViewModel

object AccountDetailsViewModelFactory : (Scope, ParametersHolder) -> AccountDetailsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountDetailsViewModel {
        return AccountDetailsViewModel(
            trackSubscriberDetailUseCase = scope.get(),
            currentProfileUseCase = scope.get(),
            getAgreementsUseCase = scope.get(),
            analyticsController = scope.get()
        )
    }
}
