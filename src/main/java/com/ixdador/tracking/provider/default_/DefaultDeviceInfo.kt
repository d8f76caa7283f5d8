/*
 * Supplies device details for DeviceInfo by reading Android build constants, secure settings,
 * package features and the system screen configuration. Platform and deviceType both check isTv
 * first, so a television with a large screen is reported as ANDROID_TV and TV, never TABLET.
 */
package com.ixdador.tracking.provider.default_

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.device.DeviceInfo
import java.util.Locale

// Device information provider class
open class DefaultDeviceInfo(private val context: Context) : DeviceInfo {
    /**
     * An absent Android ID is reported as an empty string rather than null.
     */
    override val deviceId: String
        get() = androidId ?: ""
    override val osVersion: String
        get() = Build.VERSION.RELEASE

    val androidId: String?
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    override val osName: String
        get() = "Android"
    override val platform: String
        get() {
            return if (isTv) "ANDROID_TV" else "ANDROID"
        }
    override val manufacturer: String
        get() = Build.MANUFACTURER
    override val deviceName: String
        get() = removeBrand(manufacturer)
    override val deviceType: String
        get() {
            return if (isTv) "TV" else if (isTablet) "TABLET" else "PHONE"
        }
    /**
     * Strips the brand as given, all-lowercase and all-uppercase; e.g. brand "Google" and model
     * "Google Pixel 7" give "Pixel 7".
     */
    fun removeBrand(brand: String): String {
        val deviceName = Build.MODEL
        return deviceName.replace(brand, "")
            .replace(brand.lowercase(Locale.ROOT), "")
            .replace(brand.uppercase(Locale.ROOT), "")
            .trim { it <= ' ' }
    }

    /**
     * True if any one of four TV-related system features is present; evaluated once per instance.
     */
    val isTv: Boolean by lazy {
        context.packageManager.run {
            hasSystemFeature("android.software.live_tv")
                    || hasSystemFeature("com.google.android.tv")
                    || hasSystemFeature("android.hardware.type.television")
                    || hasSystemFeature("android.software.leanback")
        }
    }

    // A screen layout of at least "large" size counts as a tablet
    val isTablet: Boolean by lazy {
        // Reads the system-wide configuration, not the one from the passed context.
        Resources.getSystem().configuration
            .isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
    }


}
