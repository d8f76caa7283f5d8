/*
 * One callback that hands a user action's event parameters onward.
 */
package app.actions

import analytics.EventParameters

interface UserActionListener {
    fun onUserAction(parameters: EventParameters)
}
