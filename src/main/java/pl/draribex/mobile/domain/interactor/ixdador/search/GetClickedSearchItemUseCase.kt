/*
 * Chooses the source of clicked search items from the account settings: when bookmarkEnabled is
 * set, items come from bookmarks (ten newest, older ones deleted), otherwise from the repository's
 * watch history.
 */
package pl.draribex.mobile.domain.interactor.ixdador.search

class GetClickedSearchItemUseCase(
    private val getSearchHistoryApiInfoUseCase: SearchHistoryApiInfoUseCase,
    private val getClickedSearchItemFromBookmarkUseCase: ClickedSearchItemFromBookmarkUseCase,
    private val getClickedSearchItemFromLocalStorageUseCase: ClickedSearchItemFromLocalStorageUseCase
) {

    fun getClickedSearchItem() = if (getSearchHistoryApiInfoUseCase.getApiInfo().bookmarkEnabled)
        getClickedSearchItemFromBookmarkUseCase.getBookmarkedSearchItems()
    else getClickedSearchItemFromLocalStorageUseCase.getLocalSearchItems()
}
