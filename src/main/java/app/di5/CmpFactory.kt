package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.cmp.ShouldShowCmpDialogUseCase

object CmpFactory: BiMapper<Scope, DefinitionParameters, ShouldShowCmpDialogUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShouldShowCmpDialogUseCase {
        // Four dependencies, each inferred from its parameter; one unbound type fails the whole
        // construction.
        return ShouldShowCmpDialogUseCase(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
