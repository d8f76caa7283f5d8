/*
 * Inflates the splash layout, then watches the view model's state while the activity is at least
 * started and acts on each state. A Ready state does nothing, a dialog state opens the dialog
 * fragment with its URL as text, and PlayIntro streams a remote intro video. Whether the video
 * finishes or fails, the app starts the main activity and closes this one.
 */
package pl.draribex.mobile.tv.ui.gui.splash

import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.res.LayoutIds
import app.res.ResourceIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.dialog.cmp.CmpDialogFragment
import pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity

@Suppress("MaxLineLength")
class SplashActivity: FragmentActivity() {

    private val viewModel: SplashViewModel by viewModel()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.splash_activity)
        subscribeUi()
    }

    private fun subscribeUi() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Collection stops when the activity falls below STARTED and starts again on each
                // return to it, so a state can be handled again after a stop and start.
                launch { viewModel.state.collectLatest { handleState(it) } }

            }
        }
    }

    private fun handleState(state: SplashState) {
        when (state) {
            // nothing to do until the view model decides what comes next
            is SplashState.Ready -> {}
            is SplashState.ShouldShowContestDialog -> showContestDialog(state)
            is SplashState.PlayIntro -> playIntroVideo()
        }
    }

    private fun playIntroVideo() {
        val videoView = findViewById<android.view.View>(ResourceIds.videoView) as VideoView
        val videoUri = Uri.parse("https://media.example/" +
                "vod/upload/files/intro-movie.mp4")
        videoView.setVideoURI(videoUri)
        videoView.start()
        videoView.setOnCompletionListener { openMainActivity() }
        // a playback error must not block the user on the splash screen
        videoView.setOnErrorListener { _, _, _ ->
            openMainActivity()
            // Returning true marks the error as handled, so VideoView does not also fire the
            // completion listener and start the main activity a second time.
            true
        }
    }

    private fun showContestDialog(state: SplashState.ShouldShowContestDialog) {
        CmpDialogFragment.show(this, state.cmpDialogUrl.toString())
    }

    private fun openMainActivity() {
        MainActivity.start(applicationContext)
        // Finishing here takes the splash off the back stack, so Back from the main activity does
        // not return to it.
        finish()
    }
}
