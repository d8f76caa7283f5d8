package start

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths

/**
 * The app starts from its launcher under Robolectric against the stand-in servers: the splash shows the
 * consent page, Accept saves the consent, the intro plays, and the main screen shows the menu from the
 * stand-in's data. It takes the steps of the start command (StartApp).
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsOnTheMainScreenWithTheStandInMenu() {
        val app = StartApp()
        app.launch(Paths.get("target/app-start-test"))
        assertEquals("pl.draribex.mobile.tv.ui.gui.splash.SplashActivity", app.current()?.javaClass?.name)

        // Robolectric's WebView runs no page, so the test does what it would on Accept: the stand-in
        // answers with a redirect carrying the TC string, which the WebView hands to its client.
        val splash = app.current() as FragmentActivity
        val webView = splash.supportFragmentManager.findFragmentByTag("CMP_DIALOG")!!.requireView() as WebView
        val accept = URL(URL(shadowOf(webView).lastLoadedUrl), "/shared/consent/accept").openConnection() as HttpURLConnection
        accept.instanceFollowRedirects = false
        val done = Uri.parse(accept.getHeaderField("Location"))
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect(done))
        app.show("consent accepted")

        // The intro video plays to its end, as the media player would report it.
        val intro = find(app.current()!!.window.decorView, VideoView::class.java)!!
        shadowOf(intro).onCompletionListener.onCompletion(null)
        app.show("intro played")

        assertEquals("pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity", app.current()?.javaClass?.name)
        val shown = app.texts.map { it.removePrefix("> ") }
        // Entries of the menu document menu-android-tv-v3 in stubs/data/documents.json.
        assertTrue("texts shown: $shown", shown.containsAll(listOf("Movies", "Kids")))
    }

    private fun redirect(url: Uri) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
