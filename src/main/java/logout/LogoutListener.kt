/*
 * Forwards a logout event to analytics through an optional host.
 */
package logout

import app.analytics2.LoginProvider
import pl.draribex.mobile.tv.ui.AnalyticsWrapper

interface LogoutListener {

    val host: AnalyticsWrapper?

    fun onLogoutEvent(loginProvider: LoginProvider? = null) {
        // If host or its controller is null, this does nothing.
        host?.analyticsController?.onLogoutEvent(loginProvider)
    }
}
