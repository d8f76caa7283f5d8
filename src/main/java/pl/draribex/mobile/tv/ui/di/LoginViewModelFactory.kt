/*
 * Builds a LoginViewModel for Koin, resolving each of its five use cases from the scope by the
 * type of its named parameter; values passed at resolution time are not read.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.login.LoginViewModel

object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder) =
        LoginViewModel(
            loginUserUsingMailUseCase = bindScope.get(),
            oneTimeCodeUseCase = bindScope.get(),
            loginUsingOneTimeCodeUseCase = bindScope.get(),
            updateSubscriberDetailUseCase = bindScope.get(),
            clearSearchHistoryUseCase = bindScope.get()
        )
}
