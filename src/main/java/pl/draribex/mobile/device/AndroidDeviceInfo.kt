/*
 * Supplies device identity and display values to the DeviceInfoRepo contract from Android sources:
 * Settings.Secure ANDROID_ID, Build fields and the default display's metrics. getDeviceFingerprint
 * joins model, board, OS name, build label, manufacturer and app version into one string. Nothing
 * is cached, so each getter reads the platform again when it is called.
 */
package pl.draribex.mobile.device

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import repository.DeviceInfoRepo
import java.util.Locale
import java.util.UUID

class AndroidDeviceInfo(private val app: Application) : DeviceInfoRepo {

    override fun getAndroidId(): String {
        return readAndroidId(app)
    }

    override fun getScreenHeight(): Int {
        return getDisplayMetrics().heightPixels
    }

    override fun getScreenWidth() = getDisplayMetrics().widthPixels

    override fun getOsName() = "Android"

    override fun getTvOsName() = "ANDROID_TV"

    /**
     * No separator is added, so "Android" plus release "13" gives "Android13".
     */
    override fun getPlatform() = getOsName() + osVersion

    override fun getDeviceFingerprint(): String {
        // Each of the six fields has ';' turned into '_' and then ends with ';', so the result has
        // exactly six semicolons, including a trailing one. For example, model "Pixel;7" becomes
        // "Pixel_7;".
        return escapeSemicolons(model) +
                escapeSemicolons(board) +
                escapeSemicolons(getOsName()) +
                escapeSemicolons(getBuildLabel()) +
                escapeSemicolons(getManufacturer()) +
                escapeSemicolons(appVersion)
    }

    override fun getBuildLabel() = osVersion + " | " + Build.DISPLAY

    override fun getManufacturer(): String = Build.MANUFACTURER

    private fun escapeSemicolons(putIn: String) = putIn.replace(";", "_") + ";"

    // Builds raw device model name on Android by subtracting manufacturer part from raw 'Build.MODEL'.
    private fun stripBrand(brand: String): String {
        // Removes the brand anywhere in MODEL, not only as a prefix, in its exact, all-lower and
        // all-upper forms. Mixed casings such as "gOOgle" stay. For example, "Google Pixel 7" with
        // brand "Google" gives " Pixel 7", which the loop below trims to "Pixel 7".
        val nameWithoutBrand = Build.MODEL
            .replace(brand, "")
            .replace(brand.lowercase(Locale.ROOT), "")
            .replace(brand.uppercase(Locale.ROOT), "")
        var start = 0
        var end = nameWithoutBrand.lastIndex
        var startSpaces = true

        // Trims like String.trim, counting any char <= ' ' as space. An empty or all-space name
        // ends with start = end + 1, so substring returns "".
        while (start <= end) {
            val char = if (startSpaces) nameWithoutBrand[start] else nameWithoutBrand[end]
            val isWhiteSpace = char <= ' '
            if (startSpaces) {
                if (!isWhiteSpace) {
                    startSpaces = false
                } else {
                    start++
                }
            } else {
                if (!isWhiteSpace) {
                    break
                } else {
                    end--
                }
            }
        }

        return nameWithoutBrand.substring(start, end + 1)
    }

    private val model: String
        get() {
            return stripBrand(getManufacturer())
        }

    private val board: String
        get() = Build.BOARD

    private val appVersion: String
        get() = "2.3.4(114)"

    private fun getDisplayMetrics(): DisplayMetrics {
        val wm = app.applicationContext.
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    private val osVersion: String
        get() = Build.VERSION.RELEASE

    // Falls back to a random dash-less UUID when no ANDROID_ID is available.
    @SuppressLint("HardwareIds")
    private fun readAndroidId(context: Context) : String {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // TextUtils.isEmpty is true for null or "". In that case each call yields a new
        // 32-character hex ID, so the value is not stable across calls.
        if (TextUtils.isEmpty(androidId)) return UUID.randomUUID().toString().replace("-", "")
        return androidId
    }
}
