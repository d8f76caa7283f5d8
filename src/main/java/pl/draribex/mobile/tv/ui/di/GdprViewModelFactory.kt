/*
 * Creates a GDPRDialogViewModel whose only dependency, an HtmlDocumentUseCase, is resolved from
 * the Koin scope; passed parameters are not read.
 */
package pl.draribex.mobile.tv.ui.di

import usecase.HtmlDocumentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.dialog.gdpr.GDPRDialogViewModel

object GdprViewModelFactory : (Scope, ParametersHolder) -> GDPRDialogViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = GDPRDialogViewModel(
        htmlDocumentUseCase = scope.get(HtmlDocumentUseCase::class),
    )
}
