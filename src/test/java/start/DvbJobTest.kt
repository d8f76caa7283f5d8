package start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import androidx.core.content.contentValuesOf
import androidx.leanback.widget.VerticalGridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J13 from the app's start, against the stand-in servers (stubs/data), with the remote's keys. The device's
 * TV provider is played by [TvChannels], empty until the test adds a channel as the tuner service would.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DvbJobTest {

    /** The TV provider's channel table, which the device's tuner service fills and whose observers it notifies. */
    class TvChannels : ContentProvider() {
        private val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
        override fun getType(uri: Uri) = TvContract.Channels.CONTENT_TYPE
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += values!!
            context!!.contentResolver.notifyChange(uri, null)
            return ContentUris.withAppendedId(uri, values.getAsLong(TvContract.Channels._ID))
        }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = throw UnsupportedOperationException()
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = throw UnsupportedOperationException()
    }

    /**
     * J13: Settings' DVB tab shows its empty state while the TV provider has no channel and lists a channel once the
     * provider has it; a channel opens its playback on the TV input, and Back leaves it; the scan button, once
     * confirmed, opens the scan, which shows its progress, and Back aborts it.
     */
    @Test
    fun dvbTabListsTheChannels() {
        Robolectric.setupContentProvider(TvChannels::class.java, TvContract.AUTHORITY)
        val app = StartApp().toMainScreen("dvb")
        app.openMenu("Settings")
        app.pressUntil("DPAD_RIGHT", "DVB")
        app.press("DPAD_CENTER")
        // No channel: the grid is hidden, only the scan button stands on the tab.
        assertTrue("shown: ${app.shown}", "DVB_T2_SCAN_CHANNELS" in app.shown && find(app.current()!!.window.decorView) { it is VerticalGridView } == null)
        app.current()!!.contentResolver.insert(TvContract.Channels.CONTENT_URI, contentValuesOf(TvContract.Channels._ID to 7L,
            TvContract.Channels.COLUMN_DISPLAY_NAME to "Stand-in DVB One", TvContract.Channels.COLUMN_DISPLAY_NUMBER to "1",
            TvContract.Channels.COLUMN_VIDEO_FORMAT to TvContract.Channels.VIDEO_FORMAT_1080P, TvContract.Channels.COLUMN_SERVICE_ID to 101))
        assertTrue("shown: ${app.shown}", app.waitFor("Stand-in DVB One").contains("Stand-in DVB One"))
        app.clickCard("Stand-in DVB One")
        assertEquals("pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbPlaybackActivity", app.current()!!.javaClass.name)
        app.press("BACK")
        assertEquals("pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity", app.current()!!.javaClass.name)
        // A new scan replaces the channels, so the app asks first; the scan screen then sweeps the band (no antenna here).
        app.pressUntil("DPAD_DOWN", "DVB_T2_SCAN_CHANNELS", max = 1)
        app.press("DPAD_CENTER")
        app.pressUntil("DPAD_RIGHT", "COMMON_YES", max = 1)
        app.press("DPAD_CENTER")
        assertEquals("pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbScanActivity", app.current()!!.javaClass.name)
        assertTrue("shown: ${app.shown}", app.shown.any { it.matches(Regex("[1-9][0-9]?%")) })
        app.press("BACK")
        assertEquals("pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity", app.current()!!.javaClass.name)
    }
}
