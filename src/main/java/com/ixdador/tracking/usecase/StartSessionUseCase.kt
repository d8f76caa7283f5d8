/*
 * Builds the start-of-session record from the config's id, the player and device info, and the
 * default locale, time zone and display. It then hands the record and the config to storage and
 * returns that Completable as it is.
 */
package com.ixdador.tracking.usecase

import android.content.res.Resources
import android.os.SystemClock
import app.datastore.Storage
import app.device.DeviceInfo
import app.player.PlayerInfo
import app.session.SessionConfig
import io.reactivex.Completable
import java.util.Locale
import java.util.TimeZone
import session.SessionInitData

/**
 * Starts a tracking session: the player, device and locale are sent with the session's id.
 * Values the app does not know (network, carrier, install data, advertising id) are sent empty.
 */
class StartSessionUseCase(
    private val storage: Storage,
    private val appInfoProvider: PlayerInfo,
    private val deviceInfoProvider: DeviceInfo
) {

    /**
     * Locale, time zone, screen size and uptime are read on each call, so they reflect the moment
     * the session starts.
     */
    fun execute(sessionConfig: SessionConfig): Completable {
        val locale = Locale.getDefault()
        // System resources give the size of the whole display in pixels, not of any window.
        val displayMetrics = Resources.getSystem().displayMetrics
        // region repeats locale.country, and buildNumber is servicePlayerVersion or empty when
        // that is null. uptime is whole seconds since boot, so an elapsedRealtime of 90500 ms
        // gives 90.
        val sessionInitData = SessionInitData(
            sessionId = sessionConfig.sessionId,
            appId = appInfoProvider.name,
            appVersion = appInfoProvider.playerVersion,
            deviceId = deviceInfoProvider.deviceId,
            deviceModel = deviceInfoProvider.deviceName,
            osVersion = deviceInfoProvider.osVersion,
            locale = locale.toString(),
            timezone = TimeZone.getDefault().id,
            screenWidth = displayMetrics.widthPixels,
            screenHeight = displayMetrics.heightPixels,
            networkType = "",
            carrier = "",
            language = locale.language,
            country = locale.country,
            region = locale.country,
            advertisingId = "",
            installSource = "",
            installTime = 0L,
            firstRun = false,
            packageName = "",
            buildNumber = sessionConfig.servicePlayerVersion.orEmpty(),
            uptime = SystemClock.elapsedRealtime() / 1000
        )
        return storage.startSession(sessionInitData, sessionConfig)
    }
}
