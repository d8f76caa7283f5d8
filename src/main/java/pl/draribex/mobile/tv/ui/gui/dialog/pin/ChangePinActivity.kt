/*
 * Screen where the user enters the current and a new adult PIN, sends both to ChangePinViewModel
 * and shows the outcome. onCreate first binds the layout, then wires the views, then starts
 * observing results. A successful PinChangeResult opens a success dialog that closes this activity
 * when dismissed, and a failed one shows a short toast. Pressing Done on the new-PIN field clicks
 * the confirm button, so the keyboard and the button both end in submitPin.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ModalDialogInputBinding
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel
import app.res.LayoutIds
import app.res.StringIds

class ChangePinActivity : FragmentActivity() {

    private val viewModel: ChangePinViewModel by viewModel()
    private lateinit var binding: ModalDialogInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupViews reads the lateinit binding, so it must be assigned before that call.
        binding = DataBindingUtil.setContentView(this, LayoutIds.modal_change_pin)
        setupViews()
        observeResult()
    }

    private fun setupViews() {
        val title = getString(StringIds.modal_change_adult_pin_title)
        val message = getString(StringIds.modal_change_adult_pin_message)
        binding.model = ModalDialogUiModel(title = title, message = message)

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.inputNew.setOnEditorActionListener { v, id, event -> onEditorAction(v, id, event) }

        // Both PIN fields get the same keyboard handling, with the layout root passed to the
        // helper.
        listOf(binding.inputCurrent, binding.inputNew).forEach { input ->
            TextInputHelper.hideKeyboard(input, this, binding.root)
        }
    }

    private fun observeResult() {
        // The observer is tied to this activity's lifecycle, so results are only delivered while
        // the activity is active.
        viewModel.resultLiveData.observe(this, ::onChangePinResult)
    }

    private fun onChangePinResult(result: PinChangeResult) {
        if (result.success) {
            ModalDialogFragment.showSuccessDialog(
                this,
                AppResources.getText(StringIds.modal_success_change_pin_title),
                AppResources.getText(StringIds.modal_success_change_pin_message),
                closeActivityOnDismiss = true
            )
        } else {
            // The view model reports every error as a failure, so this invalid-PIN message appears
            // whatever went wrong.
            Toast.makeText(this, getString(StringIds.rent_error_invalid_pin), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cancel closes the screen without contacting the view model.
     */
    private fun onCancelClick(v: View) = finish()

    private fun onConfirmClick(v: View) = submitPin()

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is handled; returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.confirmButton.performClick()
            return true
        }
        return false
    }

    private fun submitPin() {
        with(binding) {
            // Both field contents are passed exactly as typed, with no trimming or empty check
            // here.
            viewModel.changePin(inputCurrent.text.toString(), inputNew.text.toString())
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            Logger.d("start()")
            context.startActivity(Intent(context, ChangePinActivity::class.java))
        }
    }
}
