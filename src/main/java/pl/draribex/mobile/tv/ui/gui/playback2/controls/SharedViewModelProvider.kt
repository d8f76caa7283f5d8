/*
 * Supplies the PlaybackViewModel through Koin's getSharedViewModel, which ties it to the
 * fragment's host activity. Fragments in that activity therefore get one instance; the qualifier
 * and parameters go to Koin unchanged.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel

class SharedViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> PlaybackViewModel {

    override fun invoke(): PlaybackViewModel {
        return fragment.getSharedViewModel<PlaybackViewModel>(qualifier, parameters = parameters)
    }
}
