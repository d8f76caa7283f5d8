package pl.draribex.mobile.tv.ui.gui.bundles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.BundleSection
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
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

		// zip emits only after both sources succeed. If either one fails, the error goes to
		// errorSubject and no section is posted.
		return Single
			.zip(
				bundlesUseCase.loadBundles(),
				getPaidProductsUseCase.getPaidProducts(),
				{ bundles: BundleSection, availableProducts: List<AvailableItem> -> bundles to availableProducts }
			)
			.subscribeOn(Schedulers.io())
			.map { (bundles, availables) -> filterBundles(bundlesToFilter, bundles, availables) }
	}

	private fun filterBundles(
		bundleIds: List<Int>?,
		section: BundleSection,
		availableProducts: List<AvailableItem>?
	): BundleSection {
		/**
		 * set is bundle collapsed or not
		 */
		section.items.forEach { item ->
			item.setCollapsed(availableProducts?.findAvailableTill(item.index)?.first ?: false)
		}

		/**
		 * in case request contain bundle ids, filter response
		 */
		return if (!bundleIds.isNullOrEmpty()) {
			// Keeps items in section order. Ids that match no item are ignored, and a repeated id
			// does not repeat an item.
			val filteredBundles = section.items.filter { item ->
				bundleIds.any { it == item.index }
			}

			// The filtered items are the same objects whose collapsed flag was set above.
			BundleSection(
				section.heading,
				filteredBundles,
				section.expanded,
				section.layout,
				section.source
			)
		} else {
			// A null or empty id list means no filtering, and the original section is returned.
			section
		}
	}

}
