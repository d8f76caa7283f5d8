/*
 * Builds SearchSection by combining two values the caller passes with seven dependencies resolved
 * from the Koin scope, ending with analytics.
 */
package pl.draribex.mobile.tv.ui.di

import section.CatalogSection
import section.SectionViewType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchInteractor
import pl.draribex.mobile.tv.ui.gui.search.SearchSection

object SearchViewModelFactory : (Scope, ParametersHolder) -> SearchSection {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchSection {
        // The caller must pass the parameters in this order: a CatalogSection at index 0 and a
        // SectionViewType at index 1. Passing fewer than two, or swapping their types, breaks
        // resolution.
        val catalogSection: CatalogSection = parametersHolder.elementAt(0, CatalogSection::class)
        val sectionViewType: SectionViewType = parametersHolder.elementAt(1, SectionViewType::class)
        return SearchSection(
            searchInteractor = scope.get<SearchInteractor>(),
            emptySearchRepository = scope.get(),
            clickedSearchItemInteractor = scope.get(),
            getClickedSearchItemUseCase = scope.get(),
            deleteSearchInteractor = scope.get(),
            searchHistoryClearer = scope.get(),

            catalogSection = catalogSection,
            sectionViewType = sectionViewType,
            analyticsController = scope.get(),
        )
    }
}
