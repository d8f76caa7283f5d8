package start

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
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
    return acceptConsent().playIntro()
}

/** Accepts the consent page as the WebView would on Accept. */
fun StartApp.acceptConsent(): StartApp {
    val consent = (current() as FragmentActivity).supportFragmentManager.findFragmentByTag("CMP_DIALOG")!!
    val webView = consent.requireView() as WebView
    val accept = URL(URL(shadowOf(webView).lastLoadedUrl), "/shared/consent/accept").openConnection() as HttpURLConnection
    accept.instanceFollowRedirects = false
    val done = Uri.parse(accept.getHeaderField("Location"))
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect(done))
    show("consent accepted")
    return this
}

/** The intro plays to its end, as the media player would report. */
fun StartApp.playIntro(): StartApp {
    shadowOf(find(current()!!.window.decorView) { it is VideoView } as VideoView).onCompletionListener.onCompletion(null)
    show("intro played")
    return this
}

/** Leaves the app (its activities finish) and starts it from the launcher again, as after a restart. */
fun StartApp.restart(name: String): StartApp {
    current()!!.finishAffinity()
    launch(Paths.get("target/jobs", name))
    return this
}

/** The texts now shown, without the focus mark. */
val StartApp.shown: List<String> get() = texts.map { it.removePrefix("> ") }

/** The text of the focused view of the top window, if any (windows are collected bottom first). */
val StartApp.focused: String? get() = texts.lastOrNull { it.startsWith("> ") }?.removePrefix("> ")

/**
 * The first text of the card that has the focus: a card's container stands beside its texts, so that of
 * the nearest parent of the focused view that shows one.
 */
val StartApp.focusedCard: String?
    get() {
        var card = find(current()!!.window.decorView) { it.isFocused }
        while (card != null) {
            (find(card) { it is android.widget.TextView && it.text.isNotBlank() } as android.widget.TextView?)?.let { return it.text.toString() }
            card = card.parent as? View
        }
        return null
    }

/** Whether the focused view, and so its focus frame, is whole on screen: no parent and no edge cuts it. */
val StartApp.focusWhole: Boolean
    get() {
        val v = find(current()!!.window.decorView) { it.isFocused }!!
        val shown = android.graphics.Rect()
        return v.getGlobalVisibleRect(shown) && shown.width() == v.width && shown.height() == v.height
    }

/** Presses [key] until the focused text ([at]: of the focused view, or of its card) is [text] (at most [max] times). */
fun StartApp.pressUntil(key: String, text: String, max: Int = 12, at: StartApp.() -> String? = { focused }) {
    repeat(max) { if (at() == text) return; press(key) }
    check(at() == text) { "focus never reached '$text'; shown: $texts" }
}

/**
 * Signs in from the menu's Log in with an SSO code of stubs/data/accounts.json (TVP123 is
 * ada@stand-in.test); the app comes back on Home.
 */
fun StartApp.signIn(code: String = "tvp123") {
    openMenu("Log in")
    type(code)
}

/** Types letters and then digits on the app's on-screen keyboard, its "123" key switching to digits. */
fun StartApp.type(code: String) {
    val letters = code.takeWhile { !it.isDigit() }.map { it.toString() }
    val digits = code.drop(letters.size).map { it.toString() }
    for (key in letters + (if (digits.isEmpty()) emptyList() else listOf("123")) + digits) tap(key)
}

/** Clicks the on-screen keyboard's key labelled [key], as OK on it would. */
fun StartApp.tap(key: String) {
    find(current()!!.window.decorView) { it is android.widget.TextView && it.text.toString() == key }!!.performClick()
    show(key)
}

/** From Home, opens Signal Lost's seasons and presses its first season's buy button (stubs/data/catalog.json: for sale). */
fun StartApp.buySeason() {
    for (key in listOf("DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_RIGHT")) press(key)
    pressUntil("DPAD_LEFT", "COMMON_SEASONS_AND_EPISODES", max = 1)
    press("DPAD_CENTER")
    clickCard(waitFor("season 1").first { it.startsWith("season_price") })
}

/**
 * Signed in, opens Harbour Lights Again (Home's first new item) with the item bought on the stand-in, so its details
 * start the player.
 */
fun StartApp.openBoughtItem(): StartApp {
    putOnStandIn("/stub/subscribers/ada@stand-in.test/products/available", """[{"productId": 1012, "availableTill": "2030-01-01T00:00:00Z"}]""")
    signIn()
    waitFor("New on the stand-in")
    press("DPAD_DOWN")
    press("DPAD_CENTER")
    return this
}

/** Sets a subscriber's data on the stand-in (PUT /stub/...), as only a test may. */
fun putOnStandIn(path: String, json: String) {
    val put = URL(URL(System.getProperty("stub.api.url")), path).openConnection() as HttpURLConnection
    put.requestMethod = "PUT"
    put.doOutput = true
    put.outputStream.use { it.write(json.toByteArray()) }
    check(put.responseCode == 204) { "PUT $path: ${put.responseCode}" }
}

/** Calls the stand-in as another client would (a test's /stub/ call, another device's API call); returns its answer. */
fun callStandIn(method: String, path: String): String {
    val call = URL(URL(System.getProperty("stub.api.url")), path).openConnection() as HttpURLConnection
    call.requestMethod = method
    return call.inputStream.use { String(it.readAllBytes()) }
}

/**
 * Clicks the card that shows [text] (in [within]), as the remote's OK on it would: the card's container,
 * which holds its click, stands beside its texts.
 */
fun StartApp.clickCard(text: String, within: View = current()!!.window.decorView) {
    var card: View = find(within) { it is android.widget.TextView && it.text.toString() == text }!!
    while (find(card) { it.hasOnClickListeners() } == null) card = card.parent as View
    find(card) { it.hasOnClickListeners() }!!.performClick()
    show("clicked $text")
}

/** Whether a user sees all of [view]: none of it lies outside its window or a parent that clips it. */
fun seenWhole(view: View): Boolean {
    val at = android.graphics.Rect()
    return StartApp.seen(view) && view.getGlobalVisibleRect(at) && at.width() >= view.width && at.height() >= view.height
}

/** Whether [list] shows its items: its focused (or first) item is seen, and the list is as high as it. */
fun showsItems(list: ViewGroup): Boolean {
    val item = list.focusedChild ?: list.getChildAt(0) ?: return false
    return StartApp.seen(item) && item.height in 1..list.height
}

/** The first view that [match] accepts and a user sees (inside its window, under no opaque view). */
fun find(view: View, match: (View) -> Boolean): View? = when {
    match(view) && StartApp.seen(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
    else -> null
}

/** The view that a user sees in any shown window (a dialog's too) and whose text is [text]. */
fun shownText(text: String): TextView? = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
    .firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text } } as TextView?

/** Lets the app work until [texts] are shown (at most [steps] more steps). */
fun StartApp.waitFor(vararg texts: String, steps: Int = 5): List<String> {
    repeat(steps) { if (shown.containsAll(texts.toList())) return shown; show("waiting") }
    return shown
}

/** Lets the app work for [steps] steps, as time passes on a device. */
fun StartApp.waitSteps(steps: Int) = repeat(steps) { show("waiting") }

/** Opens the menu's [entry]: Back from the content focuses the menu, then focus moves to the entry. */
fun StartApp.openMenu(entry: String) {
    press("BACK")
    val menu = shown.dropWhile { it != "Home" }
    // An entry not in view lies below the window's edge.
    val key = if (focused != null && entry in menu && menu.indexOf(focused) > menu.indexOf(entry)) "DPAD_UP" else "DPAD_DOWN"
    pressUntil(key, entry)
    press("DPAD_CENTER")
}

private fun redirect(url: Uri) = object : WebResourceRequest {
    override fun getUrl() = url
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
