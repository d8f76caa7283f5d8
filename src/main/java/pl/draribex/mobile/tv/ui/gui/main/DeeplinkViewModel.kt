/*
 * Resolves deep-link destinations into UI events: each handler fetches the product by id and type
 * through loadIxdaDorItem, then posts either a PlayItemData to openItemEvent or a DetailsFragment
 * to fragmentNavigation. The view layer observes these LiveData fields and performs the playback
 * or navigation itself, so this class keeps no screen state beyond the subscriptions in
 * disposables.
 */
package pl.draribex.mobile.tv.ui.gui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bundle.Serial
import scheduler.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.ui.common.SingleEventLiveData
import app.ui.common.emit
import app.model.Destination
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductByIdAndTypeInteractor
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import playback.Content2
import player.model.PlayItemData
import app.model.programme.Episode
import app.model.programme.Programme
import app.model.programme.ProgrammeInfo
import app.bundle.Season
import app.model.programme.Vod
import timber.log.Timber

class DeeplinkViewModel(
    val getIxdaDorItemByIdAndTypeUseCase: ProductByIdAndTypeInteractor,
) : BaseScreenViewModel() {

    /**
     * Only the Void-typed null can be set on closeEvent, so observers react to the change itself,
     * not to its value.
     */
    private val fragmentNavigation = SingleEventLiveData<Pair<Fragment, Boolean>>()
    val fragmentNavigationLiveData: LiveData<Pair<Fragment, Boolean>> = fragmentNavigation
    private val backPressEvent = SingleEventLiveData<Unit>()
    val openItemEvent = SingleEventLiveData<PlayItemData>()
    val closeEvent = MutableLiveData<Void>()

    /**
     * Results are switched to the main thread, so action can set LiveData values directly. A
     * failed lookup is only logged, and action is not called. The subscription is added to
     * disposables.
     */
    fun loadIxdaDorItem(id: Int, type: Content2.ContentType, action: (Content2) -> Unit) {
        getIxdaDorItemByIdAndTypeUseCase.getProductByIdAndType(id, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action, { Timber.e(it) })
            .addTo(disposables)
    }

    fun getBackPressEvent(): SingleEventLiveData<Unit> = backPressEvent

    /**
     * Playable items (Vod, Episode) go straight to playback, while container items (Season,
     * Programme, Serial) open a details screen by id. Any other type matches no branch, and
     * nothing happens.
     */
    fun handleDeeplink(deeplink: Destination.Detail) {
        loadIxdaDorItem(
            deeplink.itemId.toInt(),
            deeplink.type
        ) { item ->
            when (item) {
                is Vod,
                is Episode -> {
                    openItem(item = item as ProgrammeInfo)
                }

                is Season,
                is Programme,
                is Serial -> {
                    openFragment(
                        DetailsFragment.newInstance(
                            id = item.id
                        )
                    )
                }
            }
        }
    }

    fun handleOpenDeeplink(deeplink: Destination.Watch) {
        loadIxdaDorItem(
            deeplink.itemId.toInt(),
            deeplink.type
        ) { item ->
            openItem(item = item as ProgrammeInfo)
        }
    }

    fun emitClose() {
        closeEvent.value = null
    }

    /**
     * The second value of the pair defaults to true, which tells the observer to add the fragment
     * to the back stack.
     */
    fun openFragment(fragment: Fragment, addToBackstack: Boolean = true) {
        fragmentNavigation.value = Pair(fragment, addToBackstack)
    }

    fun clearBackStack() {
        backPressEvent.emit()
    }

    fun openItem(
        item: ProgrammeInfo?,
        reloadAfterPlaybackChange: Boolean = true,
        isAutoplay: Boolean = false,
        episodeRating: Int? = null,
    ) {
        // A null item emits nothing.
        item ?: return
        openItemEvent.value = PlayItemData(
            item = item,
            reloadAfterPlaybackChange = reloadAfterPlaybackChange,
            isAutoplay = isAutoplay,
            episodeRating = episodeRating
        )
    }

    fun postError(throwable: Throwable) {
        errorSubject.value = throwable
    }

}
