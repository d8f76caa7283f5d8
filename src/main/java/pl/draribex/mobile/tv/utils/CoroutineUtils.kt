/*
 * Starts a coroutine in the ViewModel's scope and sends any uncaught exception from the block to
 * the given callback, instead of letting it reach the default handler.
 */
package pl.draribex.mobile.tv.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

fun ViewModel.runCoroutineOnMain(
    block: suspend () -> Unit,
    handleException: (Throwable) -> Unit
) {
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleException(throwable)
    }

    // The coroutine is cancelled with the ViewModel's scope. Cancellation itself is not passed to
    // handleException.
    viewModelScope.launch(exceptionHandler) {
        block()
    }
}
