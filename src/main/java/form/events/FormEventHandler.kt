/*
 * Gives implementers a default onFormEvent that passes its arguments to host's
 * analyticsController, returning null and doing nothing when host or the controller is null.
 */
package form.events

import app.analytics2.AuthScreen
import app.analytics2.FormSubmitState
import pl.draribex.mobile.tv.ui.AnalyticsWrapper

interface FormEventHandler {

    val host: AnalyticsWrapper?

    fun onFormEvent(
        action: FormSubmitState,
        formName: AuthScreen,
        error: String? = null,
        label: String? = null
    ): Unit? = host?.analyticsController?.onFormEvent(action, formName, error, label)
}
