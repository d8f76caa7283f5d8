package start

import android.app.SearchManager
import android.net.ConnectivityManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J17 with the app started, against the stand-in servers (stubs/data): the system's global search asks
 * the app's provider for suggestions.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchProviderJobTest {

    private val suggestions = Uri.parse("content://tv.search.example/" + SearchManager.SUGGEST_URI_PATH_QUERY)

    /** J17: the provider answers a query with the first results as suggestions, and nothing offline. */
    @Test
    fun globalSearchSuggestsTheCatalogueAndNothingOffline() {
        StartApp().toMainScreen("search-provider")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val years = resolver.query(suggestions, null, null, arrayOf("harbour"), null)!!.use { cursor ->
            val title = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)
            val year = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR)
            generateSequence { if (cursor.moveToNext()) cursor.getString(title) to cursor.getString(year) else null }.toMap()
        }
        // stubs/data/catalog.json: the titles with "harbour", each with its year.
        assertTrue("suggestions: $years", years.keys.containsAll(listOf("The Silent Harbour", "Harbour Lights Again")))
        assertEquals("2019", years["The Silent Harbour"])

        // The device loses its network: the app's network callbacks hear it, and the provider answers nothing.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        Thread.sleep(500)
        assertNull(resolver.query(suggestions, null, null, arrayOf("harbour"), null))
    }
}
