/*
 * Lists recommended titles in a playback side panel. It shares RecommendationsViewModel with the
 * activity, so whoever calls its init supplies the list this fragment observes. Clicks are posted
 * to that view model's selectedRecommendation rather than handled here.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import app.R
import app.databinding.VerticalGridBindingBase
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.BaseFragment
import pl.galverex.android.i18n.TranslationManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import seasons.ui.SeasonPage

class MoreLikeThisFragment : BaseFragment() {

    companion object MoreLikeThisFactory {

        fun create(): MoreLikeThisFragment = MoreLikeThisFragment()
    }

    private var binding: VerticalGridBindingBase? = null

    private val viewModel: RecommendationsViewModel by sharedViewModel()
    private val adapter = ArrayObjectAdapter(SidepanelAdapter { viewModel.selectRecommendation(it) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<VerticalGridBindingBase>(inflater, R.layout.sidepanel_list, container, false)
        // The header text comes from the translation manager, using the title resource of the
        // MORE_LIKE_THIS season page.
        binding.header.text = TranslationManager.getStringById(SeasonPage.MORE_LIKE_THIS.pageTitleRes)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.recommendationItems.removeObservers(viewLifecycleOwner)
        // Dropping the binding lets the old view be released while the fragment itself lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            list.run {
                setAdapter(ItemBridgeAdapter(this@MoreLikeThisFragment.adapter).apply {
                    // Header-style focus highlight with scaling turned off.
                    FocusHighlightHelper.setupHeaderItemFocusHighlight(this, false)
                })
                verticalSpacing = AppResources.getDimensionPixelSize(R.dimen.spacing_standard)
            }
        }

        // Observed with the view lifecycle, so updates stop when the view is destroyed and a new
        // view receives the latest list when it is created.
        viewModel.recommendationItems.observe(viewLifecycleOwner) {
            adapter.setItems(it, PlaybackRecommendation.DIFF_CALLBACK)
        }
    }

}
