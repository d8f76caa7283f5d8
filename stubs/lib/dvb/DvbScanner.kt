// A stand-in for the set-top box's DVB-T channel scanner (dvb.DvbScanner), which the first commit names
// and doesn't hold. On the box it drives the tuner through the vendor's DTV service, which exists only on
// the device (a device is not rebuilt here). It has the members dvb.DvbChannelsProvider calls. Here it
// plays the tuner: it reports itself connected once initConnection's binding answers (on the main thread,
// after the call returns, as a bound service's connection does), and a scan tunes the DVB-T band's UHF
// channels 21..69 one step at a time, reporting (percent done, channels newly found) per step. With no
// antenna on this machine it finds nothing: 0 new channels each step. abortScan stops the sweep.
package dvb

import android.content.Context
import android.os.Handler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class DvbScanner(private val context: Context) {

    private val band = 21..69

    private val connected = MutableStateFlow(false)

    @Volatile private var scanning = false

    fun initConnection() {
        Handler(context.mainLooper).post { connected.value = true }
    }

    fun getConnected(): Flow<Boolean> = connected

    fun startDvbtScan() {
        scanning = true
    }

    fun getProgress(): Flow<Pair<Int, Int>> = flow {
        for (channel in band) {
            delay(STEP_MILLIS) // tunes the channel and waits for a lock, which never comes without an antenna
            if (!scanning) return@flow
            emit((channel - band.first + 1) * 100 / band.count() to 0)
        }
        scanning = false
    }

    fun abortScan() {
        scanning = false
    }

    private companion object {
        const val STEP_MILLIS = 250L
    }
}
