/*
 * Requests the bundle section and the signed-in user's paid products together on the io scheduler.
 * It then marks each bundle as collapsed or not from those products and, optionally, narrows the
 * section to the requested ids. The result is posted to bundles, and failures go to errorSubject.
 * fetchBundles is the entry point.
 */
package pl.draribex.mobile.tv.ui.gui.bundles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.BundleSection
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.model.AvailableItem
import app.model.findAvailableTill
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetSignedInPaidProductsUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.bundles.ProductBundlesInteractor
import pl.draribex.mobile.tv.ui.BaseScreenViewModel

class BundlesViewModel(
	private val bundlesUseCase: ProductBundlesInteractor,
	private val getPaidProductsUseCase: GetSignedInPaidProductsUseCase
) : BaseScreenViewModel() {

	private val _bundles = MutableLiveData<BundleSection>()

	val bundles: LiveData<BundleSection>
		get() = _bundles

	/**
	 * A null or empty id list keeps every bundle; each call adds another subscription to
	 * disposables.
	 */
	fun fetchBundles(bundlesToFilter: List<Int>?) {
		getBundles(bundlesToFilter)
			.subscribeOn(Schedulers.io())
			.subscribe(_bundles::postValue, { error ->
				Logger.log(error)
				errorSubject.postValue(error)
			})
			.addTo(disposables)
	}

	private fun getBundles(bundlesToFilter: List<Int>?): Single<BundleSection> {

		// zip emits only after both Singles succeed; if either one fails, the error reaches
		// fetchBundles' error handler.
		return Single
			.zip(
				bundlesUseCase.loadBundles(),
				getPaidProductsUseCase(),
				{ bundles: BundleSection, availableProducts: List<AvailableItem> -> bundles to availableProducts }
			)
			.subscribeOn(Schedulers.io())
			.map { (bundles, availables) -> filterBundles(bundlesToFilter, bundles, availables) }
	}

	/**
	 * Sets collapsed on the section's own items to the first value of findAvailableTill for the
	 * item's index, or false when there are no products or no match. These items are changed in
	 * place even when a new section is returned.
	 */
	private fun filterBundles(
		bundleIds: List<Int>?,
		section: BundleSection,
		availableProducts: List<AvailableItem>?
	): BundleSection {
		/**
		 * set is bundle collapsed or not
		 */
		section.bundles.forEach { item ->
			item.collapsed = availableProducts?.findAvailableTill(item.index)?.first ?: false
		}

		/**
		 * in case request contain bundle ids, filter response
		 */
		return if (!bundleIds.isNullOrEmpty()) {
			// Keeps the section's order and drops bundles whose index is not requested; for
			// example, ids [3] on indexes 1, 2, 3 keeps only 3, and requested ids with no matching
			// bundle are simply ignored.
			val filteredBundles = section.bundles.filter { item ->
				bundleIds.any { it == item.index }
			}

			BundleSection(
				section.title,
				filteredBundles,
				section.expanded,
				section.tilesLayout,
				section.titleDecoration
			)
		} else {
			// Without filtering, the original section object is returned, already updated with its
			// collapsed flags.
			section
		}
	}

}
