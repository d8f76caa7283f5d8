/*
 * Builds ShouldShowCmpDialogUseCase with four scope lookups evaluated left to right, one per
 * constructor parameter and typed by it; params stays unread.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.ShouldShowCmpDialogUseCase

object CmpFactory: BiMapper<Scope, ParametersHolder, ShouldShowCmpDialogUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShouldShowCmpDialogUseCase {
        return ShouldShowCmpDialogUseCase(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
