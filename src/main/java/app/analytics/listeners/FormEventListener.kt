/*
 * Reports a form's submit state on an auth screen, plus optional component name and value.
 */
package app.analytics.listeners

import app.analytics2.AuthScreen
import app.analytics2.FormSubmitState

interface FormEventListener {
    fun reportFormEvent(
        state: FormSubmitState,
        screen: AuthScreen,
        component_name: String?,
        component_value: String?
    )
}
