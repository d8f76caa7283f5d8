/*
 * Supplies label and value pairs for an about screen: every ConfigUrls override pairs a localized
 * title from AppResources.context with one live value, such as device model and OS, display size,
 * server time, app version, device ID, local time or OS release. The device name comes from
 * getDeviceName, which relies on the normalized manufacturer property to strip the brand from
 * Build.MODEL. Nothing is cached except the two formatters, so each call reads the current values.
 */
package pl.draribex.mobile.data.source.ixdador

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import pl.draribex.mobile.res.AppResources
import repository.ConfigUrls
import resources.R
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AboutInfoProvider(private val context: Context) : ConfigUrls {

        /**
         * The English locale keeps weekday and month names, and the full zone name in parentheses,
         * the same whatever the device language is.
         */
        @SuppressLint("SimpleDateFormat")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(
        "EEE, MMM d yyyy HH:mm:ss (zzzz)",
        Locale.ENGLISH
    )
    private val serverTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun getHeaders(): Pair<String, String> {
        // The value joins the stripped model, the OS release and a fixed version string; a null
        // device name is printed as the text null by the string template.
        return Pair(AppResources.context.getString(R.string.about_device_info),
            "${getDeviceName()}, Android ${Build.VERSION.RELEASE}, 2.3.4(114)")
    }

    override fun getCookies(): Pair<String, String> {
        val title = AppResources.context.getString(R.string.about_display)
        // System resources give the metrics of the whole display, not of the provider's context,
        // formatted as width x height, e.g. 1080x2340.
        val dm = Resources.getSystem().displayMetrics
        return Pair(title, "${dm.widthPixels}x${dm.heightPixels}")
    }

    override fun getDrmUrls(): Pair<String, String> {
        // The server clock's current time is rendered in the yyyy-MM-dd HH:mm:ss pattern.
        return Pair(AppResources.context.getString(R.string.about_server_time), ServerClock.getServerNow().format(serverTimeFormatter))
    }

    override fun getTokens(): Pair<String, String> {
        return Pair(AppResources.context.getString(R.string.about_app_version), "2.3.4 (114)")
    }

    @SuppressLint("HardwareIds")
    override fun getPlaybackUrls(): Pair<String, String> {
        return Pair(AppResources.context.getString(R.string.about_device_id), Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID,))
    }

    override fun getParams(): Pair<String, String> {
        // A new Date on each call makes this the device's current local time in the English
        // pattern above.
        return Pair(AppResources.context.getString(R.string.about_local_time), dateFormat.format(Date()))
    }

    override fun getAdUrls(): Pair<String, String> {
        return Pair(AppResources.context.getString(R.string.about_os_version), Build.VERSION.RELEASE)
    }

    // Device model with the manufacturer name stripped out
    fun getDeviceName(): String? {
        val manufacturer = manufacturer
        val model = android.os.Build.MODEL
        if (manufacturer != null) {
            // The comparison is case-insensitive, so a model equal to the brand is returned whole
            // instead of being stripped to nothing.
            return if (TextUtils.equals(model.lowercase(Locale.getDefault()), manufacturer.lowercase(Locale.getDefault()))) {
                model
            } else {
                // Only three casings of the normalized name are removed; e.g. manufacturer Samsung
                // and model "Samsung Galaxy" give "Galaxy", while other casings stay in.
                model.replace(manufacturer, "")
                    .replace(manufacturer.lowercase(Locale.getDefault()), "")
                    .replace(manufacturer.uppercase(Locale.getDefault()), "").trim { it <= ' ' }
            }
        }
        // This is reached only when Build.MANUFACTURER is null.
        return null
    }

    // Trimmed manufacturer name with only the first letter upper case
    val manufacturer: String?
        get() {
            val manufacturer = Build.MANUFACTURER
            if (manufacturer == null) return manufacturer
            var value = manufacturer.trim { it <= ' ' }
            // e.g. " SAMSUNG " trims and normalizes to "Samsung", a single letter is simply
            // upper-cased, and an empty name stays empty.
            if (value.length == 1) {
                value = value.uppercase(Locale.getDefault())
            } else if (value.length >= 2) {
                value = (value.substring(0, 1).uppercase(Locale.getDefault())
                        + value.substring(1).lowercase(Locale.getDefault()))
            }
            return value
        }
}
