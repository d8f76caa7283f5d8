/*
 * Contract for reacting with a LoginProvider, which callers may pass as null.
 */
package app.ids

import app.analytics2.LoginProvider

interface EventHandler {

    fun handle(loginProvider: LoginProvider?)
}
