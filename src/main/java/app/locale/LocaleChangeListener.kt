/*
 * Reapplies `lingver` to the held context whenever the system reports a configuration change;
 * low-memory callbacks do nothing.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

class LocaleChangeListener(
    private val context: Context,
    private val lingver: Language
) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        lingver.applyTo(context)
    }

    override fun onLowMemory() {}

}
