/*
 * Supplies Koin with a ProfileViewModel whose twelve constructor arguments, eleven use cases and
 * the analytics controller, each come from the scope by the type of the named parameter they fill.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.profile.ProfileViewModel

/**
 * Creates the profile view model with the collaborators resolved from the scope.
 */
object ProfileViewModelFactory : (Scope, ParametersHolder) -> ProfileViewModel {
    /**
     * Reads no caller-supplied values; if any collaborator has no definition in the scope, the
     * failure shows up when this view model is requested, not when the module is loaded.
     */
    override fun invoke(bindScope: Scope, input: ParametersHolder): ProfileViewModel {
        return ProfileViewModel(
            getMaxProfileCountUseCase = bindScope.get(),
            getMaxProfileNameLengthUseCase = bindScope.get(),
            trackProfileListUseCase = bindScope.get(),
            trackCurrentProfileUseCase = bindScope.get(),
            addOrUpdateProfileUseCase = bindScope.get(),
            deleteProfileUseCase = bindScope.get(),
            changeSelectedProfileUseCase = bindScope.get(),
            verifyAdultPinUseCase = bindScope.get(),
            logoutUserUseCase = bindScope.get(),
            changeSelectedProfileEventUseCase = bindScope.get(),
            getUserIdUseCase = bindScope.get(),
            analyticsController = bindScope.get(),
        )
    }
}
