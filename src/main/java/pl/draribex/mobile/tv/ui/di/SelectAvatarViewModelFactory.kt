/*
 * Creates a SelectAvatarViewModel from two caller-supplied integers and three scope services for
 * profiles and analytics.
 */
package pl.draribex.mobile.tv.ui.di

import app.analytics.AnalyticsController
import app.profile.AllProfilesSource
import app.profile.ProfileDescriptorSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.profile.selectAvatar.SelectAvatarViewModel

object SelectAvatarViewModelFactory : (Scope, ParametersHolder) -> SelectAvatarViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectAvatarViewModel {
        return SelectAvatarViewModel(
            params.elementAt(0, Int::class),
            params.elementAt(1, Int::class),
            scope.get(AllProfilesSource::class),
            scope.get(ProfileDescriptorSource::class),
            scope.get(AnalyticsController::class),
        )
    }
}
