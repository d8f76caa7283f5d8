/*
 * Full-screen dialog that lists a context menu's labels as clickable text rows. show packs the
 * labels and actions into a ContextMenuViewConfig, and on view creation one row is inflated per
 * label. A click on row i sends the action at ids[i] to a ContextMenuViewModel taken from the
 * parent fragment. That view model's dismissEvent closes the dialog, and its observer is removed
 * when the view is destroyed.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import app.R
import app.ui.common.ViewConfigDialogFragment
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class FullScreenContextMenuFragment : ViewConfigDialogFragment<ContextMenuViewConfig>() {

    companion object {
        /**
         * labels and ids are paired by position, so they need the same length and order. For
         * example, labels ["Record", "Remind"] with ids [ADD_RECORDING, ADD_REMINDER] makes the
         * second row send ADD_REMINDER.
         */
        fun show(fragmentManager: FragmentManager, labels: List<String>, ids: List<SidePanelAction>) {
            val dialog = FullScreenContextMenuFragment()
            ViewConfigDialogFragment.setViewConfig(
                dialog,
                ContextMenuViewConfig(
                    labels, ids
                )
            )
            dialog.show(fragmentManager, "FullScreenContextMenu")
        }

        @JvmStatic
        private fun onItemClicked(index: Int, fragment: FullScreenContextMenuFragment, view: View) {
            Logger.d("clicked: $index")
            fragment.viewModel.selectItem(fragment.viewConfig.ids[index])
        }

        @JvmStatic
        private fun onDismissEvent(fragment: FullScreenContextMenuFragment, v: Void?) {
            fragment.dismiss()
        }
    }

    private val viewModel: ContextMenuViewModel by lazy {
        // The view model is resolved from the parent fragment so the host and this dialog share
        // one instance. requireParentFragment throws if the dialog was not shown from a child
        // fragment manager.
        requireParentFragment().getViewModel<ContextMenuViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fullscreen_context_menu, container, false)
    }

    override fun onDestroyView() {
        viewModel.dismissEvent.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val items = viewConfig.labels

        this.view?.let { root ->
            val menu = ViewCompat.requireViewById<LinearLayout>(root, R.id.menu)

            for ((index, item) in items.withIndex()) {
                // Each row is inflated without a parent and then added to the menu in label order,
                // so a row's position matches its list index.
                val itemVb = View.inflate(requireContext(), R.layout.context_menu_item, null) as TextView
                menu.addView(itemVb)
                itemVb.text = item
                itemVb.setOnClickListener { v -> onItemClicked(index, this, v) }
            }
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner) { v: Void? -> onDismissEvent(this, v) }
    }
}
