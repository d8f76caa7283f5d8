/*
 * Shows a non-cancelable dialog that asks for the adult PIN and reports the outcome through
 * activity-shared view models. showPinDialog builds a PinDialogConfig and shows the fragment, and
 * onCreateView binds the layout and wires the PIN field, buttons and IME action. onStart registers
 * observers once per view: sign-in state shows or hides the PIN field, a verified PIN saves a
 * preference, emits close and dismisses, a wrong PIN shows a toast, and any error dismisses.
 * Cancel and the back key both dismiss and then forward a back press to the activity, and
 * onDismiss can also finish the activity.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.pin

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.common.ViewConfigDialogFragment
import app.databinding.ModalPinBinding
import app.ui.input.KeyboardUtils
import app.model.AdultPin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import playback.Content2.ContentType
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogUiModel
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.pin.PinView
import res.R

private const val PIN_DIALOG_TAG = "PIN_DIALOG_TAG"

class PinDialog : ViewConfigDialogFragment<PinDialogConfig>() {

  /**
   * Koin's sharedViewModel takes these from the host activity's scope, so the dialog and its
   * activity see the same LiveData values.
   */
  private val pinViewModel: PinEntryViewModel by sharedViewModel()

  private val mainViewModel: DeeplinkViewModel by sharedViewModel()

  lateinit var binding: ModalPinBinding

  /**
   * Holds the view lifecycle owner the observers were added to, so a later onStart on the same
   * view skips re-registering them, while a recreated view gets a new owner.
   */
  private var observersOwner: LifecycleOwner? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = ModalPinBinding.inflate(inflater, container, false).apply {
      setModel(viewConfig.modalDialogUiModel)
      pinView.setTransformationMethod(PinView.MaskingTransformationMethod())
      // Posted so the spacing is set after the field has been attached and laid out.
      pinView.post(this@PinDialog::applyLetterSpacing)
      pinView.setImeOptionsListener(this@PinDialog::onPinImeAction)
      cancelButton.setOnClickListener(this@PinDialog::onCancelClick)
      confirmButton.setOnClickListener(this@PinDialog::onConfirmClick)
    }
    // Disables outside-touch and default back dismissal; back is handled in onDialogKey instead.
    isCancelable = false
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if (viewConfig.finishActivityOnDismiss) {
      activity?.finish()
    }
  }

  override fun onResume() {
    super.onResume()

    // Set here rather than in onCreateView because the dialog window exists by the time the
    // fragment resumes.
    dialog?.setOnKeyListener(this::onDialogKey)
  }

  override fun onStart() {
    super.onStart()
    if (observersOwner === viewLifecycleOwner) return
    observersOwner = viewLifecycleOwner

    pinViewModel.signInStatus.observe(viewLifecycleOwner, Observer {
      // When signed out, the message and PIN field are hidden, and confirming then skips
      // verification in onConfirmClick.
      if (!it) {
        binding.modalDialogMessagePin.visibility = View.GONE
        binding.pinView.visibility = View.GONE
      } else {
        binding.modalDialogMessagePin.visibility = View.VISIBLE
        binding.pinView.visibility = View.VISIBLE
        binding.pinView.requestPinFocus()
        KeyboardUtils.toggleKeyboard(requireContext())
      }
    })
    pinViewModel.pinVerified.observe(viewLifecycleOwner, Observer { isPinOk ->
      if (isPinOk) {
        pinViewModel.savePreference("ENTER_CORRECT_PIN_VALUE_SP", true)
        mainViewModel.emitClose()
        dismiss()
      } else {
        Toast.makeText(context, getString(R.string.rent_error_invalid_pin), Toast.LENGTH_SHORT)
          .show()
      }
    })
    // Any error emitted by the view model closes the dialog without a result.
    pinViewModel.errorSubject.observe(viewLifecycleOwner, Observer {
      dismiss()
    })
  }

  companion object {

    fun showPinDialog(
      activity: FragmentActivity?,
      productId: Int,
      itemType: ContentType,
      isPaid: Boolean = false,
      finishActivityOnDismiss: Boolean = false
    ) {
      // A null activity makes the call a silent no-op.
      activity ?: return
      val title = activity.getString(R.string.modal_adult_pin_are_you_eighteen)
      val message = activity.getString(R.string.modal_adult_pin_message_full)
      val modalDialogUiModel = ModalDialogUiModel(title, message)
      val config = PinDialogConfig(modalDialogUiModel, productId, itemType, finishActivityOnDismiss, isPaid)
      val pinDialog = PinDialog()
      setViewConfig(pinDialog, config)
      pinDialog.show(activity.supportFragmentManager, PIN_DIALOG_TAG)
    }
  }

  private fun applyLetterSpacing() {
    binding.pinView.setLetterSpacing(1.13f)
  }

  /**
   * The IME Done action runs the same check as the confirm button; returning true consumes every
   * action, including ones other than Done.
   */
  private fun onPinImeAction(view: TextView, actionId: Int, _ev: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      pinViewModel.verifyAdultPin(AdultPin(binding.pinView.getPin()))
    }
    return true
  }

  private fun onCancelClick(view: View) {
    dismiss()
    activity?.onBackPressed()
  }

  private fun onConfirmClick(view: View) {
    // A null status, before the first sign-in emission arrives, takes the signed-out branch.
    when (pinViewModel.signInStatus.value) {
      true -> pinViewModel.verifyAdultPin(AdultPin(binding.pinView.getPin()))
      // Signed-out users skip PIN verification.
      else -> {
        // Setting the value notifies the pinVerified observer, which saves the preference and
        // emits close just as a real verification would.
        pinViewModel.pinVerified.value = true
        dismiss()
      }
    }
  }

  private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
    // Only ACTION_UP is handled, so one back press dismisses once rather than on both down and up;
    // returning false leaves the event unconsumed.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      dismiss()
      activity?.onBackPressed()
    }
    return false
  }
}
