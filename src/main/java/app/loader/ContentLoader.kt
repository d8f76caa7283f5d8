/*
 * Contract with a refresh and a load that reports completion through a Unit callback.
 */
package app.loader

import app.callback.Callback
import kotlin.Unit
import app.session.SessionConfig

interface ContentLoader {

    fun refresh()
    fun load(sessionConfig: SessionConfig, callback: Callback<Unit>)

}
