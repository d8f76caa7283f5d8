/*
 * Builds the list of clicked search items from bookmarks when the flag from trackKidsProfile is
 * true, and yields an empty list otherwise. Each bookmark pair of content and timestamp is mapped
 * to a ContentItem, sorted newest first and split into the ten newest and the rest. The rest are
 * sent for history deletion, and only the ten newest items are emitted.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

import app.bundle.CatalogSection
import app.model2.ContentItem
import app.content.mapping.ContentItemMapper
import pl.draribex.mobile.domain.interactor.ixdador.TrackKidsProfileUseCase
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toCatalogItemModel
import playback.Content2
import repository.BookmarkApi
import org.threeten.bp.ZonedDateTime
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class ClickedSearchItemFromBookmarkUseCase(
    private val getSignInStatusUseCase: TrackKidsProfileUseCase,
    private val bookmarkRepo: BookmarkApi,
    private val deleteSearchHistoryUseCase: DeleteSearchInteractor
) {

    fun getBookmarkedSearchItems(): Single<List<ContentItem>> {
        return getSignInStatusUseCase.trackKidsProfile().flatMap { signIn ->
            if (signIn) {
                bookmarkRepo.observeBookmarks()
                    .map { list -> list.toItems() }
                    .map { list -> list.splitByScore() }
                    .doAfterSuccess {
                        // This runs only after the split has been delivered downstream, so the
                        // deletion never delays or changes the emitted list.
                        it.deleteRemovedItems()
                    }
                    .map {
                        it.extractItems()
                    }
            } else Single.just(emptyList())
        }
    }

    /**
     * Entries whose catalog model comes back null are dropped before mapping, so the non-null
     * assertion below cannot fail and each date stays paired with its content.
     */
    private fun List<Pair<Content2, ZonedDateTime>>.toItems() = map {
        it.first.toCatalogItemModel(
            "16x9",
            true,
            tilesLayout = CatalogSection.TilesLayout.NOT_KNOWN,
            titleDecoration = CatalogSection.TitleDecoration.NONE
        ) to it.second
    }
        .filter { it.first != null }
        .map {
            ContentItemMapper.mapItem(it.first!!) to it.second
        }

    // Keeps the ten newest items first and everything else second.
    private fun List<Pair<ContentItem, ZonedDateTime>>.splitByScore() = sortedByDescending { it.second }.take(10).let {
        // minus removes every element equal to a kept one. With 12 entries, the first list holds
        // the 10 newest and the second holds the other 2.
        it to minus(it)
    }

    private fun Pair<List<Pair<ContentItem, ZonedDateTime>>, List<Pair<ContentItem, ZonedDateTime>>>.deleteRemovedItems() {
        if (second.isNotEmpty()) {
            second.deleteHistoryItems()
        }
    }

    private fun Pair<List<Pair<ContentItem, ZonedDateTime>>, List<Pair<ContentItem, ZonedDateTime>>>.extractItems() = first.map { it.first }

    // Fire-and-forget removal; errors are ignored.
    private fun List<Pair<ContentItem, ZonedDateTime>>.deleteHistoryItems() {
        if (isNotEmpty()) {
            this.map { it.first.contentId }.let { ids ->
                deleteSearchHistoryUseCase.deleteSearchHistory(ids).subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            }
        }
    }
}
