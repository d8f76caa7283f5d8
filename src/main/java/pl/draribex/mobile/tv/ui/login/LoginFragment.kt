/*
 * A TV login screen where a PIN is typed through an on-screen keyboard. It also shows a QR code
 * and the address of a code login page. It listens to a shared login view model: success hides the
 * menu, an error is shown on the PIN view, and the Empty state leaves the screen. On Empty it
 * either opens a details screen passed in by argument or clears the back stack. A back-stack
 * listener, registered in onCreateView and removed in onDestroyView, returns focus to the root
 * whenever the stack changes.
 */
package pl.draribex.mobile.tv.ui.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import app.databinding.LoginWithCodeBinding
import app.input.KeyEventHandler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.mobile.tv.ui.BaseFragment
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.main.activity.OnMenuListener
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.ColorIds
import pl.galverex.androidtv.catalog.StringIds
import app.utils.setBarcodeBitmap

class LoginFragment : BaseFragment(), KeyEventHandler {

    /**
     * Both view models are shared with the activity, so state set here is seen by other screens,
     * and the other way round.
     */
    private val loginViewModel: LoginViewModel by sharedViewModel()
    private val mainViewModel: DeeplinkViewModel by sharedViewModel()

    /**
     * Kept in a field so that onDestroyView can unregister the same listener instance it added.
     */
    private lateinit var backStackListener: FragmentManager.OnBackStackChangedListener
    private var _binding: LoginWithCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that span throws.
     */
    private val binding: LoginWithCodeBinding get() = _binding!!

    /**
     * Zero means no details screen to return to after login.
     */
    private var detailsId = 0

    private fun popAllBackStackEntries() {
        // Pops once per entry counted at call time; popBackStack is asynchronous, so the count is
        // read once up front and not re-read as entries go.
        repeat(requireActivity().supportFragmentManager.backStackEntryCount) { requireActivity().supportFragmentManager.popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginWithCodeBinding.inflate(inflater, container, false)

        requireActivity().supportFragmentManager.apply {
            // Any back-stack change, for example a screen opened on top being closed, moves focus
            // back to this screen's root.
            backStackListener = FragmentManager.OnBackStackChangedListener {
                requestRootFocus()
            }
            addOnBackStackChangedListener(backStackListener)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the id stored by newInstance, falling back to 0 when arguments or the key are
        // absent.
        detailsId = arguments?.getInt("DETAILS_ID", 0) ?: 0
        initPinEditText()
        observeViewModels()
        // Focus starts on the on-screen keyboard, since the PIN field itself is made
        // non-focusable.
        binding.keyboardView.requestFocus()
        loginViewModel.trackLoginScreen()
        // Clearing the state after the observers are attached resets any leftover result from an
        // earlier visit of the shared view model.
        loginViewModel.clearLoginState()
    }

    /**
     * Wires the PIN view: a completed PIN starts a login, and the inner edit text is fed by the
     * custom keyboard instead of the system one.
     */
    private fun initPinEditText(): EditText? {
        binding.pinView.apply {
            onPinCompletedListener = {
                loginViewModel.loginWithCode(it)
            }
            pinEditText?.apply {
                isFocusable = false //prevent standard keyboard from opening
                binding.keyboardView.bindEditText(this)
            }
        }
        return binding.pinView.pinEditText
    }

    private fun observeViewModels() {
        // On any login success the activity's menu is hidden; this cast assumes the host activity
        // implements OnMenuListener.
        loginViewModel.getLoginSuccess().observe(viewLifecycleOwner) {
            (requireActivity() as OnMenuListener).setMenuVisible(false)
        }
        loginViewModel.getLoginState().observe(viewLifecycleOwner) {
            when (it) {
                is LoginState.Empty -> {
                    // After login, a pending details id clears the whole back stack and then opens
                    // that details screen; with no id, the back stack alone is cleared.
                    if (detailsId != 0) {
                        popAllBackStackEntries()
                        mainViewModel.openFragment(DetailsFragment.newInstance(detailsId))
                    } else {
                        mainViewModel.clearBackStack()
                    }
                }
                is LoginState.Error -> binding.pinView.showError(it.errorMessage)
                else -> {}
            }
        }
        // Null or empty URLs are ignored, so the QR code and title stay unchanged until a real
        // address arrives.
        loginViewModel.getLoginCodePageUrl().observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrEmpty()) {
                // The QR code encodes the full URL; only the text shown below drops the http or
                // https scheme.
                binding.qrCode.setBarcodeBitmap(url, 500)
                showLoginTitle(url.replace(Regex("^https?://"), ""))
            }
        }
    }

    private fun requestRootFocus() {
        // The listener can fire while the fragment is detached, so focus is requested only when it
        // is added.
        if (isAdded) {
            binding.root.requestFocus()
        }
    }

    private fun showLoginTitle(url: String) = TranslationManager.run {
        val loginTitle = getStringById(StringIds.i18n_log_in_title)
        // Colours only the URL part: the span starts one past the title, skipping the joining
        // space, and runs to the end; a title of "Log in at" with "tv.example/code" colours from
        // index 10 onward.
        val loginText = SpannableString("$loginTitle $url").apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.login_url_color
                    )
                ),
                loginTitle.length + 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val subtitle = getStringById(StringIds.i18n_log_in_subtitle)
        binding.codeLabelText.text = loginText
        binding.codeHintText.text = subtitle
    }

    override fun onBackPressed(): Boolean {
        // Back pops one entry when the activity's back stack has any; otherwise it returns false
        // so the caller handles the press.
        return if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
            requireActivity().supportFragmentManager.popBackStack()
            true
        } else false
    }

    /**
     * Key presses are consumed without action here; input goes through the on-screen keyboard
     * view.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {}

    override fun onDestroyView() {
        // The binding is released before super so the view hierarchy is not held after
        // destruction.
        _binding = null
        super.onDestroyView()
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    companion object {
        /**
         * A null id is stored as 0, the same value that means no details screen.
         */
        fun newInstance(detailsId: Int? = null): LoginFragment {
            return LoginFragment().apply {
                arguments = Bundle().apply {
                    putInt("DETAILS_ID", detailsId ?: 0)
                }
            }
        }
    }
}
