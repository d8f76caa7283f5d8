package start

import app.format.TrackFormat.TextTrackFormat
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackActivity

/**
 * J09's player settings from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerSettingsJobTest {

    /**
     * J09: while a bought item plays, the settings key opens the player's settings sheet on the screen with the stream's
     * tracks; a track chosen on it is taken, Back closes it, and the controls' settings button opens it again.
     */
    @Test
    fun theSettingsSheetTakesATrack() {
        val app = StartApp().toMainScreen("playersettings").openBoughtItem()
        app.waitSteps(3)
        val playback = (app.current() as PlaybackActivity).playbackViewModel
        app.press("SETTINGS")
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("settings_videoPickerLabel", "90p")))
        // Down to the subtitles, whose tracks OK lists, then into them: subtitles off is taken.
        app.pressUntil("DPAD_DOWN", "settings_textPickerLabel", max = 1)
        app.press("DPAD_CENTER")
        app.press("DPAD_DOWN")
        app.pressUntil("DPAD_RIGHT", "settings_disabledSubtitlesLabel", max = 2)
        app.press("DPAD_CENTER")
        assertTrue("subtitles: ${playback.getSelectedSubtitleTrack().value}", playback.getSelectedSubtitleTrack().value is TextTrackFormat.EmptyTextFormat)
        app.press("BACK")
        assertTrue("shown: ${app.shown}", app.current() is PlaybackActivity && "settings_videoPickerLabel" !in app.shown)
        app.pressUntil("DPAD_DOWN", "COMMON_SETTINGS")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", "settings_videoPickerLabel" in app.shown)
    }
}
