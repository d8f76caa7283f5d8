package start

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths

/**
 * Takes the app from its launcher to the main screen as AppStartTest does: Robolectric's WebView runs no
 * page, so Accept is what the page would do (the stand-in answers with a redirect carrying the TC string,
 * which the WebView hands to its client), and the intro plays to its end as the media player would report.
 */
fun StartApp.toMainScreen(name: String): StartApp {
    launch(Paths.get("target/jobs", name))
    val splash = current() as FragmentActivity
    val webView = splash.supportFragmentManager.findFragmentByTag("CMP_DIALOG")!!.requireView() as WebView
    val accept = URL(URL(shadowOf(webView).lastLoadedUrl), "/shared/consent/accept").openConnection() as HttpURLConnection
    accept.instanceFollowRedirects = false
    val done = Uri.parse(accept.getHeaderField("Location"))
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect(done))
    show("consent accepted")
    shadowOf(find(current()!!.window.decorView, VideoView::class.java)!!).onCompletionListener.onCompletion(null)
    show("intro played")
    return this
}

/** The texts now shown, without the focus mark. */
val StartApp.shown: List<String> get() = texts.map { it.removePrefix("> ") }

/** The text of the focused view, if any. */
val StartApp.focused: String? get() = texts.firstOrNull { it.startsWith("> ") }?.removePrefix("> ")

/** Presses [key] until the focused text is [text] (at most [max] times). */
fun StartApp.pressUntil(key: String, text: String, max: Int = 12) {
    repeat(max) { if (focused == text) return; press(key) }
    check(focused == text) { "focus never reached '$text'; shown: $texts" }
}

private fun redirect(url: Uri) = object : WebResourceRequest {
    override fun getUrl() = url
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

fun <T : View> find(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
    else -> null
}
