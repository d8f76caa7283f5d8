/*
 * Hosts the My List screen as a pager of tabs, with one child fragment per menu entry and a shared
 * video preview overlay. On view creation it registers a global focus listener, builds the
 * overlay, sets the title, observes the view model's menu items and asks it to fetch them. Each
 * emitted list replaces the pager items and selects the first tab. Card focus cancels any pending
 * preview and schedules a delayed one through the PreviewActions defaults. Focus moving between a
 * card and its action button fades the title and pager in or out, and the shared preview
 * disposable is also cancelled on pause.
 */
package pl.draribex.mobile.tv.ui.gui.mylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.databinding.MyListBinding
import io.reactivex.disposables.Disposable
import keyevents.FlagModelListener
import app.model.Destination
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.bookmark.BookmarkFragment
import pl.draribex.mobile.tv.ui.gui.purchased.PurchasedFragment
import pl.draribex.mobile.tv.ui.gui.recorded.RecordedFragment
import pl.draribex.mobile.tv.utils.fadeIn
import pl.draribex.mobile.tv.utils.fadeOut
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.ViewPagerFragment
import pl.galverex.androidtv.catalog.ui.activity.action.PreviewActions
import playerfactory.PlayerFactoryHolder
import preview.PreviewItemView
import app.res.ResourceIds
import app.res.StringIds
import app.catalog.CatalogItemUiModel
import java.util.concurrent.atomic.AtomicBoolean

class MyListFragment: ViewPagerFragment<MyListItem>(), FlagModelListener, PreviewActions<Destination>,
    ViewTreeObserver.OnGlobalFocusChangeListener
{

    private val viewModel: MyListViewModel by viewModel()

    private val binding: MyListBinding by lazy {
        MyListBinding.inflate(LayoutInflater.from(requireContext()))
    }
    
    private lateinit var previewView: PreviewItemView

    // Starts true, so only the first Favourite or Watched tab created receives true as its second
    // argument; getAndSet flips it to false for every later one.
    private val firstLoad = AtomicBoolean(true)

    // Handle of pending or running preview work; replaced through setPreviewDisposable and
    // disposed on pause, on card focus and when the pager hides.
    private var previewDisposable: Disposable? = null

    // Set by showPreview to the last model passed to it.
    private var selectionHolder: CatalogItemUiModel<Destination>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and removed in onDestroyView, so focus callbacks arrive only while this
        // view exists.
        view.viewTreeObserver.addOnGlobalFocusChangeListener(this)

        attachPreviewView(view)

        setTitle(TranslationManager.getStringById(StringIds.i18n_common_my_list))

        observeMenuItems()

        viewModel.fetchMenuItems()
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
        // Detaches the view-bound observer before the view is torn down, so a later emission
        // cannot call setItems on a dead view.
        viewModel.menuItems.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops pending or running preview work so it does not continue while the fragment is
        // paused.
        previewDisposable?.dispose()
        super.onPause()
    }

    override fun getPreviewView() = previewView

    override fun getPreviewDisposable() = previewDisposable

    override fun setPreviewDisposable(disposable: Disposable?) {
        previewDisposable = disposable
    }

    // Always true, because onViewCreated adds the overlay to its container.
    override fun isPreviewAttached(): Boolean {
        return true
    }

    override fun hidePreview() = PreviewActions.PreviewActionsDefaults.cancelPreview(this)

    override fun setupPreview(catalogItemUiModel: CatalogItemUiModel<*>, isPreviewingEnabled: Boolean, isFromHoverEvent: Boolean) {
        PreviewActions.PreviewActionsDefaults.postPreview(this, catalogItemUiModel, isPreviewingEnabled, isFromHoverEvent)
    }

    override fun showPreview(catalogItemUiModel: CatalogItemUiModel<Destination>) {
        // Only records the model; the overlay itself is not touched here.
        selectionHolder = catalogItemUiModel
    }

    override fun runShowPreviewDelayThread(
        isPreviewingEnabled: Boolean,
        catalogItemUiModel: CatalogItemUiModel<*>,
        isFromHoverEvent: Boolean
    ) {
        PreviewActions.PreviewActionsDefaults.showPreviewDelayed(this, isPreviewingEnabled, catalogItemUiModel, isFromHoverEvent)
    }

    // Moving focus between a card and its action button hides or shows the title and pager
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Both views are needed to tell which way focus moved, so a focus change with no previous
        // owner is ignored.
        newFocus ?: return
        oldFocus ?: return

        // Moving from the action button back to a card restores the title and pager, and moving
        // from a card to the button hides them; any other transition changes nothing.
        if (isCardContainer(newFocus) && isActionButton(oldFocus)) {
            showTitleAndPager()
        } else if (isActionButton(newFocus) && isCardContainer(oldFocus)) {
            hideTitleAndPager()
        }
    }

    override fun onFocusChanged(focusState: Boolean, model: CatalogItemUiModel<*>) {
        if (focusState) {
            // Cancels the previous item's preview before scheduling one for the newly focused
            // card, so only the latest focus leads to a preview; losing focus does nothing here.
            previewDisposable?.dispose()
            runShowPreviewDelayThread(focusState, model)
        }
    }

    private fun attachPreviewView(view: View) {
        val previewContainerView = view.findViewById<FrameLayout>(ResourceIds.catalogPreviewContainer)
        // If an overlay was already created, it is removed before a new one is made, so the
        // container does not collect stale overlays.
        if (::previewView.isInitialized) previewContainerView.removeView(previewView as View)
        previewView = PlayerFactoryHolder.videoPreviewFactory.createOverlay(requireContext())
        previewContainerView.addView(previewView as View)
    }

    private fun showTitleAndPager() {
        // Uses the same 350 duration as hideTitleAndPager so both views fade in step.
        binding.viewPagerTitle.fadeIn(350)
        binding.viewPagerView.fadeIn(350)
    }

    private fun hideTitleAndPager() {
        // Hiding also cancels preview work and clears the overlay's item, so no preview plays
        // behind the hidden pager.
        previewDisposable?.dispose()
        binding.viewPagerTitle.fadeOut(350)
        binding.viewPagerView.fadeOut(350)
        previewView.clearItem()
    }

    override fun createFragment(item: MyListItem): Fragment? {

        // Finds the menu entry whose item equals this one, using id and type, and reports its
        // label as the selected tab; nothing is sent if the items are not loaded or nothing
        // matches.
        viewModel.menuItems.value?.firstOrNull { it.item == item }?.text?.let {
            viewModel.selectTab(it)
        }

        // Destinations other than these four yield no fragment.
        return when (item.type) {
            // Favourite and Watched share BookmarkFragment and differ only in its first argument.
            Destination.Favourite -> BookmarkFragment.newInstance(false, firstLoad.getAndSet(false))
            Destination.Watched -> BookmarkFragment.newInstance(true, firstLoad.getAndSet(false))
            Destination.Recorded -> RecordedFragment.newInstance()
            Destination.Purchased -> PurchasedFragment()
            else -> null
        }
    }

    private fun isActionButton(view: View) = view.id == ResourceIds.actionButton

    private fun isCardContainer(view: View) = view.id == ResourceIds.cardContainer

    private fun observeMenuItems() {
        viewModel.menuItems.observe(viewLifecycleOwner) { items ->
            setItems(items)
            // Every new list resets the selection to index 0, which is the lowest orderNumber
            // after the mapper's sort.
            selectItemAt(0)
        }
    }

    companion object {

        fun newInstance() =
            MyListFragment()
    }

}
