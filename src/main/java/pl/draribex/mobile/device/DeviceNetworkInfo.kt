/*
 * Holds the telephony and connectivity system services for the given Context. Each service is
 * looked up on first access and reused after that. Only telephonyManager is visible outside the
 * class.
 */
package pl.draribex.mobile.device

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import pl.draribex.mobile.domain.repo.analytics.AnalyticsMarker

class DeviceNetworkInfo(private val ctx: Context) : AnalyticsMarker {

    val telephonyManager: TelephonyManager
            by lazy { ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
    private val connectivityManager: ConnectivityManager
            by lazy { ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
}
