package start

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The layouts, inflated in the main screen (the app's theme, its Koin and its fragments) once the app has started. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutsTest {

    /** Each layout that the app ships (res/values/public.xml fixes its number) inflates by that number. */
    @Test
    fun everyLayoutInflatesByItsNumber() {
        val screen = StartApp().toMainScreen("layouts").current()!!
        val layouts = Regex("""type="layout" name="(\w+)" id="0x(\p{XDigit}+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).map { it.groupValues[1] to it.groupValues[2].toInt(16) }.toList()
        val failed = layouts.mapNotNull { (name, id) ->
            val named = runCatching { LayoutIds::class.java.getField(name).getInt(null) }.getOrNull()
            if (named != null && named != id) return@mapNotNull "$name: LayoutIds has $named, public.xml $id"
            // A <merge/> layout inflates only into the parent that it joins.
            val merge = screen.resources.getLayout(id).run { while (next() != org.xmlpull.v1.XmlPullParser.START_TAG); this.name == "merge" }
            runCatching { LayoutInflater.from(screen).inflate(id, FrameLayout(screen), merge) }
                .exceptionOrNull()?.let { e -> "$name: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertEquals(137, layouts.size)
        assertEquals("", failed.joinToString("\n"))
    }
}
