/*
 * Groups the player API, the bookmark API and the main-menu update use case so they can be passed
 * together.
 */
package profile

import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import repository.BookmarkApi
import repository.PlayerApi

class StyleBookmarkMenu(
    val styleRepo: PlayerApi,
    val bookmarkRepo: BookmarkApi,
    val updateMenu: UpdateMainMenuUseCase
)
