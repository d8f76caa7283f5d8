/*
 * Splash screen states; only the dialog state carries data, a URL.
 */
package pl.draribex.mobile.tv.ui.gui.splash

import java.net.URL

sealed class SplashState {
    object Ready: SplashState()

    data class ShouldShowContestDialog(val cmpDialogUrl: URL): SplashState()
    object PlayIntro: SplashState()
}
