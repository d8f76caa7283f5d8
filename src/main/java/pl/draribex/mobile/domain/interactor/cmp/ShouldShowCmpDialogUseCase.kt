/*
 * Emits the consent dialog URL when the dialog should show and null otherwise. It re-evaluates
 * whenever the TC string or either vendor version changes.
 */
package pl.draribex.mobile.domain.interactor.cmp

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ShouldShowCmpDialogUseCase(
    private val getTcStringUseCase: GetTcStringUseCase,
    private val fetchVendorVersionUseCase: FetchVendorVersionUseCase,
    private val getVendorsVersionUseCase: GetVendorsVersionUseCase,
    private val getCmpDialogUrlUseCase: GetCmpDialogUrlUseCase,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(): Flow<String?> {
        // True if the TC string is null or the versions differ: 3 and 4 gives true, while 4 and 4
        // with a TC string gives false.
        val shouldDisplayFlow = combine(
            getTcStringUseCase(),
            getVendorsVersionUseCase(),
            fetchVendorVersionUseCase(),
        ) { tcString, vendorsVersion, fetchVersion ->
            tcString == null || vendorsVersion != fetchVersion
        }

        // Each new decision cancels the previous URL flow.
        return shouldDisplayFlow.flatMapLatest {
            if (!it) {
                flowOf(null)
            } else {
                getCmpDialogUrlUseCase()
            }
        }
    }
}
