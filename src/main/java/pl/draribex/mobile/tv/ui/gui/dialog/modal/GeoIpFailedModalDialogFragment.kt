/*
 * Shows a modal dialog about a failed geo IP filter check. The dialog first shows a translated
 * title and message, and any model the injected view model later publishes through dialogModel
 * replaces them. newInstance packs three flags into a GeoIpFailedModalFullScreenDialogViewConfig,
 * which decides whether the confirm button is hidden, whether the container background is
 * transparent and whether the host activity finishes on dismiss. The binding exists only between
 * onCreateView and onDestroyView, so the helpers reach the views through safe calls.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.modal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.common.ViewConfigDialogFragment
import app.databinding.ModalDialogBinding
import org.koin.android.ext.android.inject
import pl.galverex.android.i18n.TranslationManager
import app.res.StringIds

class GeoIpFailedModalDialogFragment :
    ViewConfigDialogFragment<GeoIpFailedModalFullScreenDialogViewConfig>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var binding: ModalDialogBinding? = null

    private val viewModel: GeoIpFailedDialogViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ModalDialogBinding.inflate(
            inflater,
            container,
            false
        ).also { this.binding = it }

        // Fallback content shown until dialogModel emits; a later emission overwrites it through
        // observeModel.
        binding.model = ModalDialogUiModel(
            title = TranslationManager.getStringById(StringIds.i18n_geoip_eea_filter_failed_title),
            message = TranslationManager.getStringById(StringIds.i18n_geoip_eea_filter_failed_message)
        )

        binding.confirmButton.isSelected = true

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so model updates arrive only while the view exists.
        viewModel.dialogModel.observe(viewLifecycleOwner) {
            observeModel(it)
        }

        setupCloseButton()
        // Runs after onCreateView has set the binding, because every change it makes goes through
        // the binding.
        applyConfig()
        viewModel.sendScreenView()
    }

    override fun onDestroyView() {
        viewModel.dialogModel.removeObservers(viewLifecycleOwner)
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a dialog created with finishActivityOnDismiss closes its host activity; a fragment
        // without an activity skips this step.
        if (viewConfig.finishActivityOnDismiss) {
            activity?.finish()
        }
    }

    private fun observeModel(model: ModalDialogUiModel) {
        binding?.setModel(model)
    }

    private fun setupCloseButton() {
        binding?.confirmButton?.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun applyConfig() {
        if (viewConfig.hideActionButton) {
            binding?.confirmButton?.visibility = View.GONE
        }

        if (viewConfig.useTransparentBackground) {
            binding?.frameContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
        }
    }

    companion object {

        /**
         * Returns null when fragmentManager is null; otherwise the manager is not used here, and
         * the caller still has to show the returned dialog.
         */
        fun newInstance(
            fragmentManager: FragmentManager?,
            finishActivityOnDismiss: Boolean,
            hideActionButton: Boolean,
            useTransparentBackground: Boolean
        ): DialogFragment? {
            return fragmentManager?.let {
                GeoIpFailedModalFullScreenDialogViewConfig(
                    finishActivityOnDismiss = finishActivityOnDismiss,
                    hideActionButton = hideActionButton,
                    useTransparentBackground = useTransparentBackground
                ).let { viewConfig ->
                    GeoIpFailedModalDialogFragment().apply {
                        setViewConfig(this, viewConfig)
                    }
                }
            }
        }
    }
}
