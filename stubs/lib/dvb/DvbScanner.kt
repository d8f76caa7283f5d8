// A stand-in for the set-top box's DVB-T channel scanner (dvb.DvbScanner), which the first commit names
// and doesn't hold. Scanning drives the box's tuner through the vendor's DTV service, which exists only
// on the device (a device is not rebuilt here). It has the members dvb.DvbChannelsProvider calls. With
// no tuner on this machine it never connects: getConnected() reports false once, and a scan reports no
// progress.
package dvb

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class DvbScanner(private val context: Context) {

    fun initConnection() {}

    fun getConnected(): Flow<Boolean> = flowOf(false)

    fun startDvbtScan() {}

    fun getProgress(): Flow<Pair<Int, Int>> = emptyFlow()

    fun abortScan() {}
}
