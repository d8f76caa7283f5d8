/*
 * Defines a Koin module whose definitions are all factories, so each lookup builds a new instance.
 * The ad chain is parameterized. A caller resolving ImaHelper supplies an OttPlaybackController
 * and an OttMuteListener, which are forwarded to the OttPlaybackComposite definition. From there
 * they are split between the ad playback listener and the ad state listener definitions. The ads
 * loader and the log listener are resolved without parameters. Values passed to parametersOf must
 * follow the order in which each lambda destructures them.
 */
package pl.draribex.mobile.tv.ui.di

import ads.AdLogListener
import ads.AdPlaybackListener
import ads.AdStateListener
import ads.CrashlyticsAdLogger
import ads.OttAdEventHandler
import ads.OttAdStateTracker
import adsloader.MediaAdsLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import onetimecode.LoginUsingOneTimeCodeUseCase
import onetimecode.OneTimeCodeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.SubscriberRepoHolder
import usecase.HtmlDocumentUseCase
import playback.OttPlaybackComposite
import playlist.SubscriptionProduct
import pl.draribex.mobile.tv.ima.helper.ImaHelper
import pl.draribex.mobile.tv.ima.helper.ImaHelperImpl
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttMuteListener
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackController
import pl.draribex.mobile.tv.ui.gui.sections.LiveChannelHelper

val appModule = module {
    factory<SubscriptionProduct> {
        SubscriptionProduct(get())
    }

    factory { OneTimeCodeUseCase(get()) }

    factory { LoginUsingOneTimeCodeUseCase(get()) }

    factory { SubscriberRepoHolder(get()) }

    factory { HtmlDocumentUseCase(get()) }

    factory { LiveChannelHelper(get()) }

    factory<MediaAdsLoader> {
        // androidContext() requires the Android context to have been registered when Koin was
        // started.
        MediaAdsLoader(androidContext())
    }

    factory<AdLogListener> {
        CrashlyticsAdLogger()
    }

    // Resolving this type requires the caller to pass the controller through parametersOf.
    factory<AdPlaybackListener> { (ottPlayback: OttPlaybackController) ->
        OttAdEventHandler(
            ottPlayback = ottPlayback
        )
    }

    factory<AdStateListener> { (ottPlaybackAdState: OttMuteListener) ->
        OttAdStateTracker(
            ottPlaybackAdState = ottPlaybackAdState
        )
    }

    // Because every definition is a factory, each composite gets its own fresh listener instances.
    factory<OttPlaybackComposite> { (ottPlayback: OttPlaybackController, ottPlaybackAdState: OttMuteListener) ->
        OttPlaybackComposite(
            adPlaybackListener = get { parametersOf(ottPlayback) },
            adLogListener = get(),
            adStateListener = get { parametersOf(ottPlaybackAdState) }
        )
    }

    // The ads loader comes from the context-based factory above, and the composite is built with
    // the same two parameters in the same order.
    factory<ImaHelper> { (ottPlayback: OttPlaybackController, ottPlaybackAdState: OttMuteListener) ->
        ImaHelperImpl(
            adsLoader = get(),
            listenersConfig = get<OttPlaybackComposite> { parametersOf(ottPlayback, ottPlaybackAdState) }
        )
    }
}
