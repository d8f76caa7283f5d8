/*
 * Shows a login code and closes once login succeeds, only rendering what LoginViewModel publishes:
 * codes, error types, a success signal and a login state, each wired in observeViewModel. Code
 * requests start from the generate button and from the CODE state. The progress bar, shown at
 * creation and on each button press, is hidden when a code or login error arrives.
 */
package pl.draribex.mobile.tv.ui.gui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import logging.Logger
import app.model.OtCode
import app.res.LayoutIds
import app.res.StringIds
import app.error.NetworkException
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.BaseActivity
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.draribex.mobile.tv.utils.setDebouncedClickListener
import pl.draribex.mobile.tv.utils.setVisibleOrGone
import app.databinding.LoginCodeBinding

class LoginWithCodeActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            Logger.d("start()")
            val intent = Intent(context, LoginWithCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var _binding: LoginCodeBinding? = null
    /**
     * Valid only between onCreate and onDestroy; reading it outside that window throws because
     * _binding is null.
     */
    private val binding: LoginCodeBinding
        get() = _binding!!

    private val viewModel2: LoginViewModel by viewModel()

    override fun getErrorSubject() = viewModel2.errorSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before initViews and the observers, which read its views.
        _binding = DataBindingUtil.setContentView(this, LayoutIds.login_code_activity)
        initViews()
        observeViewModel()
        // LiveData delivers to observers only once the activity is started, so the progress bar is
        // visible before the first code or state arrives.
        showProgress()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun initViews() {
        showCodeHint()
        setupGenerateButton()
    }

    private fun showProgress() {
        binding.progressBar.setVisibleOrGone(true)
    }

    private fun handleError(errorType: NetworkException.ErrorType) {
        // Offline and session-limit errors get specific messages; any other type falls back to the
        // generic dialog.
        when (errorType) {
            NetworkException.ErrorType.OFFLINE -> ModalDialogFragment.Companion.showGenericDialog(
                this,
                StringIds.player_error_connection_failed_title
            )
            NetworkException.ErrorType.HTTP_SESSION_LIMIT_EXCEEDED -> ModalDialogFragment.Companion.showGenericDialog(
                this,
                StringIds.http_session_limit_exceeded_message
            )
            else -> ModalDialogFragment.Companion.showGenericDialog(this)
        }
    }

    private fun hideProgress() {
        binding.progressBar.setVisibleOrGone(false)
    }

    private fun setupGenerateButton() {
        binding.button.setDebouncedClickListener {
            showProgress()
            viewModel2.fetchLoginCode()
        }
    }

    private fun showCode(otCode: OtCode?) {
        hideProgress()
        // A null code clears the subtitle text.
        binding.subtitleText.text = otCode?.getCode()
    }

    private fun showCodeHint() {
        binding.footerText.text = viewModel2.watchOnTvUrl
    }

    private fun observeViewModel() {
        viewModel2.codeResponsesLiveData.observe(this) {
            showCode(it)
        }

        viewModel2.loginEvents.observe(this) {
            hideProgress()
            handleError(it)
        }

        viewModel2.loggedInSuccess.observe(this) {
            // Success can arrive here or as SUCCESS on state, and both just finish the activity.
            finish()
        }

        viewModel2.state.observe(this) {
            when (it) {
                // Entering CODE requests a new code without a button press.
                LoginViewModel.LoginState.CODE -> viewModel2.fetchLoginCode()
                LoginViewModel.LoginState.SUCCESS -> finish()
                LoginViewModel.LoginState.EXPIRED -> ModalDialogFragment.Companion.showGenericDialog(
                    this,
                    StringIds.login_error_timeout,
                    StringIds.login_error_back_button
                )
                LoginViewModel.LoginState.ERROR -> ModalDialogFragment.Companion.showGenericDialog(this)
                LoginViewModel.LoginState.HTTP_SESSION_LIMIT_EXCEEDED -> ModalDialogFragment.Companion.showGenericDialog(
                    this,
                    StringIds.http_session_limit_exceeded_message
                )
                // The state LiveData may hold null, which is ignored.
                null -> {}
            }
        }
    }
}
