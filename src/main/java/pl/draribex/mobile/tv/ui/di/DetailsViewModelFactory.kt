/*
 * Builds a ProductDetailsViewModel for Koin from four caller-supplied values and eighteen
 * collaborators resolved from the scope, each by the type of the constructor parameter it fills.
 */
package pl.draribex.mobile.tv.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.tv.ui.gui.details.ProductDetailsViewModel
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams

object DetailsViewModelFactory : (Scope, ParametersHolder) -> ProductDetailsViewModel {
    override fun invoke(bindScope: Scope, input: ParametersHolder): ProductDetailsViewModel {

        // Values are read by position and type, so callers must pass productId, isPlaylist, the
        // preview params and checkId in exactly this order; a missing value or one of another type
        // makes the resolution fail.
        val productId: Int = input.component1()
        val isPlaylist: Boolean = input.component2()
        val previewData: VideoPreviewParams = input.component3()
        val checkId: String = input.component4()

        // The first four arguments are positional and must follow the constructor's parameter
        // order; each get() after them takes its type from the parameter it fills, so those slots
        // follow the constructor's signature.
        return ProductDetailsViewModel(
            productId,
            isPlaylist,
            previewData,
            checkId,
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
            bindScope.get(),
        )
    }
}
