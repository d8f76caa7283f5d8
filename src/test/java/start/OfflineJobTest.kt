package start

import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.main.OfflineFragment

/**
 * J27 (offline) from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineJobTest {

    /** J27: when the device loses its network, Home opens the offline screen instead of the catalog. */
    @Test
    fun homeShowsTheOfflineScreenWithoutNetwork() {
        val app = StartApp().toMainScreen("offline")
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        app.openMenu("Home")
        val fragments = (app.current() as FragmentActivity).supportFragmentManager.fragments
        assertTrue("fragments: $fragments", fragments.any { it is OfflineFragment })
    }
}
