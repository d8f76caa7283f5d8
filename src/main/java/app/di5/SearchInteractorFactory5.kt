/*
 * Serves as a Koin factory function that builds a GetClickedSearchItemUseCase by resolving its
 * three use-case dependencies from the calling scope, each looked up without a qualifier or
 * parameters. The ParametersHolder is ignored, and each dependency type must already be
 * registered, because Koin's scope.get throws when no definition is found.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemFromBookmarkUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.ClickedSearchItemFromLocalStorageUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.GetClickedSearchItemUseCase
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryApiInfoUseCase

internal object SearchInteractorFactory5 : (Scope, ParametersHolder) -> GetClickedSearchItemUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetClickedSearchItemUseCase = GetClickedSearchItemUseCase(
        getSearchHistoryApiInfoUseCase = scope.get<SearchHistoryApiInfoUseCase>(null, null),
        getClickedSearchItemFromBookmarkUseCase = scope.get<ClickedSearchItemFromBookmarkUseCase>(null, null),
        getClickedSearchItemFromLocalStorageUseCase = scope.get<ClickedSearchItemFromLocalStorageUseCase>(null, null),
    )
}
