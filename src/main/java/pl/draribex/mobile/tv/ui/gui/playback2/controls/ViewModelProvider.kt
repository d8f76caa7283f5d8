package pl.draribex.mobile.tv.ui.gui.playback2.controls

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Deferred Koin lookup of a PlaybackControlsViewModel scoped to the given store owner, not shared.
 */
class ViewModelProvider(
    val thisViewModel: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> PlaybackControlsViewModel {

    override fun invoke(): PlaybackControlsViewModel {
        return thisViewModel.getViewModel(qualifier, PlaybackControlsViewModel::class, parameters)
    }
}
