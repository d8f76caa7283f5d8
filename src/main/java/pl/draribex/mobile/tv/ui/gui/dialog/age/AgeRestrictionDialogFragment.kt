/*
 * Asks the user to confirm their age and reports the answer through a view model shared with the
 * host activity. show puts the image URL into the view config and displays the fragment, onStart
 * fills the layout, and onResume attaches the back-key handler. Yes writes true, while No and Back
 * write false, and each then dismisses the dialog.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.age

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.common.ViewConfigDialogFragment
import app.databinding.PlayerAdultConfirmationBaseBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.mobile.tv.utils.binding.setImageUrl
import pl.galverex.android.i18n.TranslationManager

class AgeRestrictionDialogFragment : ViewConfigDialogFragment<AgeRestrictionDialogConfig>() {

    /**
     * sharedViewModel scopes this to the host activity, so the code that showed the dialog reads
     * the same agreed value.
     */
    private val viewModel: AgeRestrictionViewModel by sharedViewModel()

    private lateinit var binding: PlayerAdultConfirmationBaseBinding

    private val handleKey = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            viewModel.setAgreed(false)
        }
        false
    }

    private val onDenyClick = View.OnClickListener {
        viewModel.setAgreed(false)
        dismiss()
    }

    private val onAcceptClick = View.OnClickListener {
        viewModel.setAgreed(true)
        dismiss()
    }

    private fun bindContent() {
        binding.imageView.setImageUrl(Uri.parse(viewConfig.imageUrl))
        viewModel.imageDrawable?.apply {
            binding.backgroundImageView.setImageDrawable(this)
        }
        binding.yesButton.requestFocus()
        // The translated text marks its highlighted part with span tags, which are rewritten to
        // red font tags before Html.fromHtml parses the string.
        binding.agreementText.text = Html.fromHtml(
            TranslationManager
                .getTranslation("PLAYER_AGE_INFO_AGREEMENT")
                .replace("<span>", "<font color='red'>")
                .replace("</span>", "</font>")
        )
        binding.noButton.setOnClickListener(onDenyClick)
        binding.yesButton.setOnClickListener(onAcceptClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PlayerAdultConfirmationBaseBinding.inflate(inflater, container, false)
        // Not cancelable, so back and outside touches do not close the dialog on their own, and
        // back reaches handleKey instead.
        isCancelable = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(handleKey)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the text, listeners and Yes-button focus are set again when the
        // fragment comes back from the background.
        bindContent()
    }

    companion object {
        fun show(activity: FragmentActivity, imageUrl: String) {
            val fragment = AgeRestrictionDialogFragment()
            setViewConfig(
                fragment,
                AgeRestrictionDialogConfig(imageUrl)
            )
            fragment.show(activity.supportFragmentManager, "DIALOG_TAG")
        }
    }
}
