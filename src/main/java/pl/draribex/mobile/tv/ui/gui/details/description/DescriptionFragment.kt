/*
 * Displays a product's description details. It shares the parent fragment's
 * ProductDetailsViewModel and, once the view exists, reads the current item. It builds a
 * DescriptionDetailsMetaData from that item and hands it to the data-bound layout. onCreateView
 * also reports a screen view, and onDestroy tells the view model that the child is gone.
 */
package pl.draribex.mobile.tv.ui.gui.details.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.DescriptionDetailsBaseBinding
import logging.Logger
import app.epg2.buildMetadataLabel
import app.model.programme.Programme
import model.OttLive
import playback.DetailedPlaybackItem
import pl.draribex.mobile.tv.ui.gui.details.ProductDetailsViewModel
import playback.Content2
import pl.draribex.mobile.tv.utils.LocaleUtils
import pl.draribex.mobile.tv.utils.mapLanguageLabels

class DescriptionFragment : Fragment() {
    /**
     * Scoped to the parent fragment, so this child reads the same item the parent holds;
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel: ProductDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Inflated on first access, in onCreateView, and then reused.
     */
    private val binding: DescriptionDetailsBaseBinding by lazy { inflateBinding() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.sendScreenView()
        return binding.root
    }

    override fun onDestroy() {
        viewModel.onChildViewDestroyed()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindDescription()
        // Focus goes to the scroll view so key navigation starts in the description.
        binding.detailsScrollView.requestFocus()
    }

    private fun inflateBinding(): DescriptionDetailsBaseBinding =
        DescriptionDetailsBaseBinding.inflate(LayoutInflater.from(requireContext()))

    private fun bindDescription() {
        // The cast throws if the value is null or is not a DetailedPlaybackItem.
        val item = viewModel.getProductItemLiveData().value as DetailedPlaybackItem
        // The poster URL depends on the concrete type: Programme uses url, OttLive uses thumbnail,
        // and anything else falls back to streamUrl.
        val posterImageUrl = when (item) {
            is Programme -> item.url
            is OttLive -> item.thumbnail
            else -> item.streamUrl
        }
        val metaData =
            DescriptionDetailsMetaData(
                title = item.title,
                posterImageUrl = posterImageUrl,
                backgroundImageUrl = item.rating.orEmpty(),
                description = item.description,
                metadata = (item as Content2).buildMetadataLabel().toString(),
                dictionariesUi = DictionariesUiModel(
                    audioLanguages = item.availability.mapLanguageLabels(),
                    subtitleLanguages = item.audioLanguagesAlias.map { LocaleUtils.getLanguageDisplayName(it) },
                    actors = item.markers,
                    directors = item.subtitles,
                    scriptwriters = item.cast,
                    producers = item.tags,
                    composers = item.credits,
                    tags = item.subtitleLanguages
                )
            )
        Logger.d("descriptionMetadata $metaData")
        // Setting the binding variable lets data binding fill the views.
        binding.description = metaData
    }

    /**
     * Creates a new instance of DescriptionFragment
     */
    companion object {
        fun newInstance(): DescriptionFragment = DescriptionFragment()
    }
}
