/*
 * Creates an OttPlaybackViewModel from two caller-supplied objects, a playback controller and a
 * mute listener, plus services resolved from the scope. The same controller instance goes into the
 * view model and, together with the listener, into the ImaHelper lookup, so both share it.
 */
package pl.draribex.mobile.tv.ui.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.ProgrammeNeighboursInteractor
import pl.draribex.mobile.tv.ima.helper.ImaHelper
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackConfigResolver
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackController
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttMuteListener
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackViewModel
import pl.TrackNetworkStateUseCase
import repository.FlagApi

object OttPlaybackViewModelFactory :
    (Scope, ParametersHolder) -> OttPlaybackViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OttPlaybackViewModel {
        // Parameters are positional: the controller must be at index 0 and the listener at index
        // 1. A missing value, or one of a different type, makes resolution throw.
        val ottPlayback: OttPlaybackController = params.elementAt(0, OttPlaybackController::class)
        val ottPlaybackAdState: OttMuteListener = params.elementAt(1, OttMuteListener::class)
        return OttPlaybackViewModel(
            app = scope.get(Application::class),
            ottPlayback = ottPlayback,
            mediaSupportInfoRepo = scope.get(FlagApi::class),
            getNextOttProgrammeUseCase = scope.get(ProgrammeNeighboursInteractor::class),
            trackNetworkStateUseCase = scope.get(TrackNetworkStateUseCase::class),
            videoPlaybackDelegate = scope.get(PlaybackConfigResolver::class),
            // The ad state is only handed on to the IMA helper, not to the view model.
            imaHelper = scope.get(ImaHelper::class, null) {
                // The order here sets the indices the ImaHelper definition reads, so it must match
                // how that definition consumes them.
                parametersOf(ottPlayback, ottPlaybackAdState)
            }
        )
    }
}
