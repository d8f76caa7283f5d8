/*
 * Builds the consent dialog URL by combining the TC string flow with the repository's observeEmail
 * flow, and emits again whenever either flow changes.
 */
package pl.draribex.mobile.domain.interactor.cmp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import repository.CoroutineApi

class GetCmpDialogUrlUseCase(
    private val cmpRepo: CoroutineApi,
    private val getTcStringUseCase: GetTcStringUseCase,
) {
    /**
     * Emits nothing until both flows have emitted once, and an unparsable value from observeEmail
     * yields null.
     */
    suspend operator fun invoke(): Flow<String?> =
        combine(getTcStringUseCase(), cmpRepo.observeEmail()) { tcString, url ->
            url
                .toHttpUrlOrNull()
                ?.newBuilder()
                .also {
                    it?.addQueryParameter("app", "android")
                    // For a TC string abc the query becomes ?app=android&tcstring=abc, while a
                    // null TC string leaves only app=android.
                    if (tcString != null) {
                        it?.addQueryParameter(
                            "tcstring",
                            tcString,
                        )
                    }
                }
                ?.build()
                ?.toString()
        }
}
