/*
 * Loads the bookmarks of one type when the model is created, turns them into 16:9 catalog tiles,
 * posts them to bookmarks and reports them to analytics. The result of trackKidsProfile() decides
 * whether that load starts at all; when it is false, only signInRequired is posted.
 * updateBookmarks is separate from this load and runs only when a caller invokes it.
 */
package pl.draribex.mobile.tv.ui.gui.bookmark

import app.analytics.AnalyticsController
import app.bundle.CatalogSection.TilesLayout
import app.catalog.CatalogItemUiModel
import app.analytics5.AnalyticsHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.ui.events.SectionClickListener
import app.ui.common.SingleEventLiveData
import logging.Logger
import app.model.Bookmark
import app.model.Bookmark.BookmarkType
import app.model.Destination
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.FavouriteBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.bookmark.WatchedBookmarksUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toContainerItemModel
import pl.draribex.mobile.fireAndForget
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.BaseScreenViewModel
import pl.draribex.mobile.tv.ui.gui.sections.toProgrammeItems
import pl.galverex.androidtv.catalog.sections.withAspectRatio
import app.analytics2.AppScreen
import analytics.AnalyticsItem

class BookmarksViewModel(
	val type: BookmarkType,
	val forceRefresh: Boolean,
	trackWatchBookmarksUseCase: WatchedBookmarksUseCase,
	trackFavoriteUseCase: FavouriteBookmarksUseCase,
	private val updateBookmarksUseCase: UpdateBookmarksUseCase,
	private val showViewEventUseCase: AnalyticsHolder,
	private val isSignInStatusUseCase: TrackKidsProfileUseCase,
	analyticsController: AnalyticsController
) : BaseScreenViewModel(AnalyticsWrapper(analyticsController, type.mapType())), SectionClickListener {

	val bookmarks = SingleEventLiveData<List<CatalogItemUiModel<Destination>>>()

	val signInRequired = SingleEventLiveData<Boolean>()

	init {
		// blockingGet holds the constructing thread until the Single emits, so the branch is
		// chosen before the constructor returns.
		if (isSignInStatusUseCase.trackKidsProfile().blockingGet()) {
			when (type) {
				BookmarkType.FAVOURITE ->
					trackFavoriteUseCase()

				// Bookmark types other than FAVOURITE and WATCHED get an empty Observable, which
				// completes without emitting, so neither bookmarks nor analytics receive anything.
				BookmarkType.WATCHED ->
					trackWatchBookmarksUseCase()

				else ->
					Observable.empty<List<Bookmark>>()
			}
				.subscribeOn(Schedulers.io())
				.map { bookmarkList ->
					bookmarkList.map { it.toContainerItemModel("16x9", true, TilesLayout.NOT_KNOWN) }
						.toProgrammeItems()
						.withAspectRatio(0, 16, 9)
				}
				.subscribe(
					{ bookmarkList ->
						bookmarks.postValue(bookmarkList)
						// Analytics reuses the posted list, so each tracked position matches the
						// order of the shown tiles.
						analyticsController.trackItems(bookmarkList.toBookmarkItems())
					},
					{ error ->
						Logger.log(error)
						// Errors from the use case or the mapping are logged and then forwarded to
						// the base class's errorSubject.
						errorSubject.postValue(error)
					}
				)
				.addTo(disposables)
		} else {
			signInRequired.postValue(true)
		}
	}

	/**
	 * Each tile becomes an AnalyticsItem with its title, id, item type name, this screen's
	 * bookmark type name and its zero-based position, so the third tile gets index 2.
	 */
	private fun List<CatalogItemUiModel<Destination>>.toBookmarkItems(): List<AnalyticsItem> {
		return mapIndexed { index, item ->
			AnalyticsItem(item.title, item.itemId, null, item.type.name, type.name, null, index)
		}
	}

	/**
	 * Passes the constructor's forceRefresh flag and returns the Disposable, so the caller decides
	 * when to cancel the update.
	 */
	fun updateBookmarks(): Disposable {
		return updateBookmarksUseCase(forceRefresh).fireAndForget()
	}

	companion object {

		/**
		 * Runs while the superclass constructor's arguments are built, so it can rely only on the
		 * type it is called on; unmatched types fall back to AppScreen.Unknown.
		 */
		private fun BookmarkType.mapType(): AppScreen = when (this) {
			BookmarkType.FAVOURITE -> AppScreen.MyListFavourites
			BookmarkType.WATCHED -> AppScreen.MyListLastWatched
			else -> AppScreen.Unknown
		}

	}

}
