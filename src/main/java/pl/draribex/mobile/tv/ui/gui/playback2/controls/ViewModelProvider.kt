/*
 * Resolves a PlaybackControlsViewModel through Koin's root scope and keeps it in the given owner's
 * ViewModelStore. Repeated calls for the same owner, qualifier and class return the instance
 * already stored there.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelProvider(
    val thisViewModel: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> PlaybackControlsViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlaybackControlsViewModel {
        // Reads the global Koin context, so Koin must be started before invoke runs; otherwise
        // GlobalContext.get() throws.
        return resolveViewModel(
            PlaybackControlsViewModel::class, thisViewModel.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier,
            scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters
        )
    }
}
