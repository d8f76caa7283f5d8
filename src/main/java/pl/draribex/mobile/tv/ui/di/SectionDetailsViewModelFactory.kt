/*
 * Builds a SectionViewModel for Koin with its section-detail use case resolved from the scope;
 * caller-supplied parameters are not read.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.details.section.SectionViewModel

object SectionDetailsViewModelFactory : (Scope, ParametersHolder) -> SectionViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder): SectionViewModel {
        return SectionViewModel(
            getSectionDetailUseCase = bindScope.get()
        )
    }
}
